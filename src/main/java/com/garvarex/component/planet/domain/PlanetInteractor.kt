/*
 * Owns the level's planets and replaces the whole list on every change, so callers of planets get
 * a snapshot. Drag events select friend planets first and then a target. findSelectedPlanets reads
 * that selection, and reduceWeightAfterSendBullet and onShot apply its results. calculate grows
 * weights on a one-second timer. disablePlanetsSelection ends a drag by clearing all selection and
 * the friend counter.
 */
package com.garvarex.component.planet.domain

import com.garvarex.component.coordinate.Coordinate
import com.garvarex.component.gamestatus.domain.GameStatusComponent
import com.garvarex.component.gamestatus.domain.params.GameStatus
import com.garvarex.core.game.component.BehaviorComponent
import kotlin.math.abs
import kotlin.ranges.coerceAtMost

class PlanetInteractor : BehaviorComponent, GameStatusComponent {

    /**
     * Incremented on every drag event that lands inside a friend, so it can exceed the number of
     * friends; only whether it is above zero matters, and it resets only in
     * disablePlanetsSelection.
     */
    private var friendSelectedCount = 0

    private var lastIncreaseTime: Long = 0
    private var _planets: List<PlanetData> = emptyList()

    val planets get() = _planets.toList()

    override fun calculate() {
        // Weight growth runs in every status except NOT_STARTED, including after the game ends.
        if (gameStatus() == GameStatus.NOT_STARTED) return
        tryIncreasePlanet()
    }

    override fun onDragChanged(coordinate: Coordinate) {
        if (gameStatus() != GameStatus.RUNNING) return
        trySelectPlanet(coordinate)
    }

    private fun trySelectPlanet(coordinate: Coordinate) {
        // First pass drops any earlier target so only the planet under the current touch can be
        // the target, while friends stay selected for the whole drag.
        _planets = _planets.map { planetData ->
            when (planetData.planetType) {
                PlanetType.FRIEND -> {
                    planetData
                }

                else -> {
                    planetData.copy(isSelected = false)
                }
            }
        }.map { planetData ->
            when {
                planetData.touchIsInside(coordinate) -> {
                    when (planetData.planetType) {
                        PlanetType.FRIEND -> {
                            friendSelectedCount++
                            planetData.copy(isSelected = true)
                        }

                        else -> {
                            // A non-friend becomes the target only after some friend was touched;
                            // since the counter rises inside this same pass, a friend earlier in
                            // the list under the same touch also counts.
                            if (friendSelectedCount > 0) {
                                planetData.copy(isSelected = true)
                            } else {
                                planetData
                            }
                        }
                    }
                }

                else -> {
                    when (planetData.planetType) {
                        PlanetType.FRIEND -> {
                            planetData
                        }

                        else -> {
                            planetData.copy(isSelected = false)
                        }
                    }
                }
            }
        }
    }

    /**
     * If several non-friends are selected, the first in list order wins; NONE planets can be the
     * target too.
     */
    fun findSelectedPlanets(): SelectedPlanets {
        return SelectedPlanets(
            friendPlanets = planets.filter { it.planetType == PlanetType.FRIEND }
                .filter { it.isSelected },
            enemyPlanet = planets.firstOrNull { it.planetType != PlanetType.FRIEND && it.isSelected }
        )
    }

    /**
     * Each selected friend, matched by id, drops to weight 1 after firing, whatever its weight
     * was.
     */
    fun reduceWeightAfterSendBullet(selectedPlanets: SelectedPlanets) {
        _planets = _planets.map {
            when (it.planetId) {
                in selectedPlanets.friendPlanets.map { planet -> planet.planetId } -> {
                    it.copy(planetSize = it.planetSize.copy(weight = 1))
                }
                else -> it
            }
        }
    }

    /**
     * Same owner adds power and otherwise subtracts it. For example, an ENEMY target at weight 5
     * hit by FRIEND power 8 reaches -3 and becomes a FRIEND with weight 3. A FRIEND at 95 hit by
     * FRIEND power 10 is capped at 100, and exactly 0 keeps the owner.
     */
    fun onShot(target: PlanetData, bulletOwner: PlanetType, bulletPower: Int) {
        val bulletPowerMultiplier = when (target.planetType) {
            bulletOwner -> 1
            else -> -1
        }
        _planets = _planets.map {
            when (it.planetId) {
                target.planetId -> {
                    val weightDelta = bulletPower * bulletPowerMultiplier
                    val newWeight = it.planetSize.weight + weightDelta

                    if (newWeight < 0) {
                        val absPositiveWeight = abs(newWeight)
                        it.copy(
                            planetType = bulletOwner,
                            planetSize = it.planetSize.copy(weight = absPositiveWeight),
                        )
                    } else {
                        it.copy(planetSize = it.planetSize.copy(weight = newWeight.coerceAtMost(maximumValue = 100)))
                    }
                }

                else -> {
                    it
                }
            }
        }
    }

    fun disablePlanetsSelection() {
        friendSelectedCount = 0
        _planets = _planets.map { it.copy(isSelected = false) }
    }

    private fun tryIncreasePlanet() {
        val currentTime = System.currentTimeMillis()
        // Since lastIncreaseTime starts at 0, the first calculate always grows weights; after
        // that, growth happens at most once per 1000 ms, however often calculate runs.
        if (currentTime - lastIncreaseTime >= 1000) {
            _planets = _planets.map { it.increaseWeight() }
            lastIncreaseTime = currentTime
        }
    }

    /**
     * Replaces the planets but leaves friendSelectedCount and the growth timer untouched.
     */
    fun setupLevel(planets: List<PlanetData>) {
        _planets = planets
    }
}
