/*
 * Decides win or loss in the regular step from the current planets and bullets. Unlike the
 * introduce step, neutral planets do not block a win. The player wins once no enemy planets or
 * bullets remain, and loses once no friendly ones remain.
 */
package com.garvarex.component.game_end.domain

import com.garvarex.component.bullet.domain.BulletInteractor
import com.garvarex.component.gamestatus.domain.GameStatusInteractor
import com.garvarex.component.gamestatus.domain.params.GameStatus
import com.garvarex.component.level.domain.interactor.LevelInteractor
import com.garvarex.component.planet.domain.PlanetInteractor
import com.garvarex.component.planet.domain.PlanetType

class RegularGameEndInteractor(
    private val gameStatusInteractor: GameStatusInteractor,
    private val planetInteractor: PlanetInteractor,
    private val bulletInteractor: BulletInteractor,
    private val levelInteractor: LevelInteractor
) {

    fun checkGameEnd() {
        val planets = planetInteractor.planets
        val bullets = bulletInteractor.bullets
        if (gameStatusInteractor.gameStatus == GameStatus.RUNNING) {
            val enemies = planets.filter { it.planetType == PlanetType.ENEMY }
            val enemiesBullets = bullets.filter { it.bulletOwner.ownerType == PlanetType.ENEMY }
            val friends = planets.filter { it.planetType == PlanetType.FRIEND }
            val friendsBullets = bullets.filter { it.bulletOwner.ownerType == PlanetType.FRIEND }
            // A bullet still in flight keeps its side alive: zero enemy planets with one enemy
            // bullet left means no win yet.
            if (
                enemies.isEmpty() &&
                enemiesBullets.isEmpty()
            ) {
                levelInteractor.levelPassed()
                gameStatusInteractor.onGameWin()
            }

            // Checked on the same call even after a win, with no early return between the two
            // checks.
            if (friends.isEmpty() &&
                friendsBullets.isEmpty()
            ) {
                gameStatusInteractor.onGameLoose()
            }
        }
    }
}
