/*
 * Runs a timed enemy attack. On each calculate call outside the INTRODUCE step, once the game
 * status is no longer NOT_STARTED, it checks whether 10 seconds have passed since the last
 * attempt. When they have, it sends bullets from the heaviest enemy planet to the lightest
 * non-enemy planet. The timer restarts on init, mid-level and game start.
 */
package com.garvarex.component.ai.domain

import com.garvarex.component.bullet.domain.BulletInteractor
import com.garvarex.component.gamestatus.domain.GameStatusComponent
import com.garvarex.component.gamestatus.domain.params.GameStatus
import com.garvarex.component.gamestatus.domain.params.GameStep
import com.garvarex.component.planet.domain.PlanetInteractor
import com.garvarex.component.planet.domain.PlanetType
import com.garvarex.component.planet.domain.SelectedPlanets
import com.garvarex.core.game.component.BehaviorComponent
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class AIInteractor(
    private val bulletInteractor: BulletInteractor,
    private val planetInteractor: PlanetInteractor
) : BehaviorComponent, GameStatusComponent {

    /**
     * Wall-clock millis of the last attack attempt or timer reset.
     */
    private var lastAttackTime: Long = 0

    override fun init() {
        lastAttackTime = System.currentTimeMillis()
    }

    override fun onMidLevel() {
        init()
    }

    override fun onStartGame() {
        init()
    }

    override fun calculate() {
        if (gameStep() == GameStep.INTRODUCE) return
        if (gameStatus() != GameStatus.NOT_STARTED) {
            tryAttack()
        }
    }

    /**
     * attacking to the player
     */
    private fun findAttack() {
        val planets = planetInteractor.planets
        val fromPlanets = planets.filter { it.planetType == PlanetType.ENEMY }
        val toPlanets = planets.filter { it.planetType != PlanetType.ENEMY }
        // With no enemy planet or no target, nothing is sent, but tryAttack still restarts the
        // timer.
        val fromPlanet = fromPlanets.maxByOrNull { it.planetSize.weight } ?: return
        val toPlanet = toPlanets.minByOrNull { it.planetSize.weight } ?: return
        val selectedPlanets = SelectedPlanets(toPlanet, listOf(fromPlanet))
        // Weight is reduced only when sendBullets returns true, so a refused send leaves the
        // planet unchanged.
        if (bulletInteractor.sendBullets(selectedPlanets)) {
            planetInteractor.reduceWeightAfterSendBullet(selectedPlanets)
        }
    }

    /**
     * every 10 second chooses the enemy planet which has biggest weight and tries to send bullet against to the player/AI planet
     */
    private fun tryAttack() {
        val delta = System.currentTimeMillis() - lastAttackTime
        // Example: a reset at 1,000 ms and a call at 11,000 ms give a delta of 10,000, which meets
        // the threshold, so it attacks.
        if (delta >= 10.toDuration(DurationUnit.SECONDS).inWholeMilliseconds) {
            findAttack()
            lastAttackTime = System.currentTimeMillis()
        }
    }
}
