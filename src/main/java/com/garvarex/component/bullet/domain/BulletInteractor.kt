/*
 * Keeps the bullets in flight, creates them when a drag ends with friend planets aimed at an enemy
 * planet, and moves them on each calculate tick while game status is not NOT_STARTED. The list is
 * always replaced rather than changed in place, and readers get a copy. Selection, the planet
 * list, shot handling and weight reduction all go through planetInteractor.
 */
package com.garvarex.component.bullet.domain

import com.garvarex.component.coordinate.Coordinate
import com.garvarex.component.gamestatus.domain.GameStatusComponent
import com.garvarex.component.gamestatus.domain.params.GameStatus
import com.garvarex.component.planet.domain.PlanetData
import com.garvarex.component.planet.domain.PlanetInteractor
import com.garvarex.component.planet.domain.SelectedPlanets
import com.garvarex.core.game.component.BehaviorComponent

class BulletInteractor(
    private val planetInteractor: PlanetInteractor
) : BehaviorComponent, GameStatusComponent {

    private var _bullets = listOf<Bullet>()

    val bullets: List<Bullet> get() = _bullets.toList()

    override fun onMidLevel() {
        _bullets = emptyList()
    }

    override fun calculate() {
        // While status is NOT_STARTED, bullets keep their positions and no hits are checked.
        if (gameStatus() != GameStatus.NOT_STARTED) updateBullets()
    }

    override fun onDragFinish(coordinate: Coordinate) {
        val selectedPlanets = planetInteractor.findSelectedPlanets()
        // Weight is reduced only when bullets were created, but selection is cleared in both
        // cases.
        val isBulletSent = sendBullets(selectedPlanets)
        if (isBulletSent) {
            planetInteractor.reduceWeightAfterSendBullet(selectedPlanets)
        }
        planetInteractor.disablePlanetsSelection()
    }

    fun sendBullets(selectedPlanets: SelectedPlanets): Boolean {
        // Needs an enemy target and at least one friend planet; returning false adds nothing.
        val enemyPlanet = selectedPlanets.enemyPlanet ?: return false

        if (selectedPlanets.friendPlanets.isEmpty()) return false

        val newBullets = _bullets.toMutableList()
        // Each friend fires one bullet from its edge facing the enemy centre to the enemy edge
        // facing it; weight 5 gives power 4.
        newBullets.addAll(
            selectedPlanets.friendPlanets.map { planetData ->
                Bullet(
                    bulletOwner = Bullet.BulletOwner(planetData.planetId, planetData.planetType),
                    power = planetData.planetSize.weight - 1,
                    startCoordinate = planetData.findEdge(enemyPlanet.centerPlanet),
                    endCoordinate = enemyPlanet.findEdge(planetData.centerPlanet),
                )
            }
        )
        _bullets = newBullets
        return true
    }

    private fun updateBullets() {
        _bullets = _bullets.map { bullet ->
            val hitPlanets = mutableListOf<PlanetData>()
            planetInteractor.planets.forEach { planet ->
                if (planet.touchIsInside(bullet.currentCoordinate) &&
                    planet.planetId != bullet.bulletOwner.ownerId
                ) {
                    // Overlapping planets can all be hit by one bullet in the same tick, and each
                    // gets onShot.
                    planetInteractor.onShot(planet, bullet.bulletOwner.ownerType, bullet.power)
                    hitPlanets.add(planet)
                }
            }

            // A bullet that hit anything is dropped through null and filterNotNull; the others
            // advance one step.
            return@map if (hitPlanets.isNotEmpty()) null
            else bullet.updateCoordinate()

        }.filterNotNull()
    }

}
