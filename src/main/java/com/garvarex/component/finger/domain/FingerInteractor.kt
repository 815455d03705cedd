/*
 * Loops a pointer animation across planet centers during the INTRODUCE step. Game start or
 * mid-level rebuilds the steps; each RUNNING calculate advances the current step, moving on when
 * it ends. Winning clears the list.
 */
package com.garvarex.component.finger.domain

import com.garvarex.component.coordinate.Coordinate
import com.garvarex.component.gamestatus.domain.GameStatusComponent
import com.garvarex.component.gamestatus.domain.params.GameStatus
import com.garvarex.component.gamestatus.domain.params.GameStep
import com.garvarex.component.planet.domain.PlanetData
import com.garvarex.component.planet.domain.PlanetInteractor
import com.garvarex.core.game.component.BehaviorComponent

class FingerInteractor(
    private val planetInteractor: PlanetInteractor,
) : BehaviorComponent, GameStatusComponent {

    private var step = 0
    private var fingerSteps = listOf<FingerStep>()
    /**
     * Null when the list is empty, so callers get no finger position.
     */
    val fingerStep get() = fingerSteps.getOrNull(step)?.currentCoordinate

    override fun onGameWin() {
        fingerSteps = listOf()
    }

    override fun onMidLevel() {
        start()
    }

    override fun onStartGame() {
        start()
    }

    override fun init() {}

    override fun calculate() {
        // Animation advances only in INTRODUCE while RUNNING; otherwise the finger holds its
        // position.
        if (gameStep() != GameStep.INTRODUCE) return
        if (gameStatus() == GameStatus.RUNNING) {
            updateCoordinate()
        }
    }

    private fun start() {
        step = 0
        if (gameStep() != GameStep.INTRODUCE) {
            fingerSteps = emptyList()
            return
        }
        // Pairs planets in twos; five planets give three pairs, the last being (fifth, null).
        val planets = planetInteractor.planets.chunked(2).map {
            Pair(it[0], it.getOrNull(1))
        }
        fingerSteps = planets.mapIndexed { index, pair ->
            val stepRight = pair.second
            val stepLeft = pair.first

            // A full pair points from its first planet to its second; a lone trailing planet
            // starts from the previous pair's second, and with no previous pair start returns
            // without reassigning fingerSteps.
            stepRight?.let {
                FingerStep(
                    stepLeft.centerPlanet,
                    it.centerPlanet,
                    0.0
                )
            } ?: run {
                // pobrać z planets, we wcześniejszej wartości pair, stepRight i wykorzystać do wprowadzenia
                FingerStep(
                    planets.getOrNull(index - 1)?.second?.centerPlanet ?: return,
                    pair.first.centerPlanet,
                    0.0
                )
            }
        }
    }

    fun updateCoordinate() {
        fingerSteps.getOrNull(step) ?: return
        if (fingerSteps[step].isEnd) {
            step++
            //wróć na początek
            if (step >= fingerSteps.size) {
                step = 0
                fingerSteps = fingerSteps.map {
                    it.restart()
                }.toMutableList()
            }
        }
        // Only the current step advances; the others keep their t.
        fingerSteps = fingerSteps.mapIndexed { index, fingerStep ->
            if (index == step) fingerStep.updateCoordinate() else fingerStep
        }
    }
}
