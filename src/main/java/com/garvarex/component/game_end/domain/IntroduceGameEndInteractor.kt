/*
 * Decides win or loss during the introduce step by splitting the current planets and bullets by
 * side. The player wins once no enemy planets, enemy bullets or neutral planets remain. The player
 * loses once no friendly planets or bullets remain. Both checks use the same lists, so one call
 * can report both.
 */
package com.garvarex.component.game_end.domain

import com.garvarex.component.bullet.domain.BulletInteractor
import com.garvarex.component.gamestatus.domain.GameStatusInteractor
import com.garvarex.component.gamestatus.domain.params.GameStatus
import com.garvarex.component.level.domain.interactor.LevelInteractor
import com.garvarex.component.planet.domain.PlanetInteractor
import com.garvarex.component.planet.domain.PlanetType

class IntroduceGameEndInteractor(
    private val gameStatusInteractor: GameStatusInteractor,
    private val planetInteractor: PlanetInteractor,
    private val bulletInteractor: BulletInteractor,
    private val levelInteractor: LevelInteractor
) {

    fun checkGameEnd() {
        val planets = planetInteractor.planets
        val bullets = bulletInteractor.bullets
        // Repeats the caller's RUNNING check, so a direct call in any other status does nothing.
        if (gameStatusInteractor.gameStatus == GameStatus.RUNNING) {
            val enemies = planets.filter { it.planetType == PlanetType.ENEMY }
            val enemiesBullets = bullets.filter { it.bulletOwner.ownerType == PlanetType.ENEMY }
            val friends = planets.filter { it.planetType == PlanetType.FRIEND }
            val friendsBullets = bullets.filter { it.bulletOwner.ownerType == PlanetType.FRIEND }
            val neutrals = planets.filter { it.planetType == PlanetType.NONE }
            if (
                enemies.isEmpty() &&
                enemiesBullets.isEmpty() &&
                neutrals.isEmpty()
            ) {
                // Here the win is reported before the level is marked passed, the reverse of the
                // regular checker's order.
                gameStatusInteractor.onGameWin()
                levelInteractor.levelPassed()
            }

            if (friends.isEmpty() &&
                friendsBullets.isEmpty()
            ) {
                gameStatusInteractor.onGameLoose()
            }
        }
    }
}
