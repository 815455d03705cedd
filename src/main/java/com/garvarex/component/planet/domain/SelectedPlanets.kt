/*
 * Result of a drag selection: every selected friend plus at most one non-friend target.
 */
package com.garvarex.component.planet.domain

data class SelectedPlanets(
    val enemyPlanet: PlanetData?,
    val friendPlanets: List<PlanetData>
)
