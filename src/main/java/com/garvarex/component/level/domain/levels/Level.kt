/*
 * Base for every level layout: subclasses place planets via location and size them via
 * getPlanetSize, so all planets share one template radius and differ only in weight.
 */
package com.garvarex.component.level.domain.levels

import com.garvarex.component.coordinate.Coordinate
import com.garvarex.component.planet.domain.PlanetData
import com.garvarex.component.planet.domain.PlanetSize
import com.garvarex.core.game.GameState

abstract class Level {

    abstract val planets: List<PlanetData>

    /**
     * Template for getPlanetSize; its radius alone sets the edge margin that location clamps to,
     * whatever weight a planet gets.
     */
    private val planetSize = PlanetSize(0.1, 1)

    protected fun getPlanetSize(weight: Int): PlanetSize {
        return planetSize.copy(weight = weight)
    }

    // Maps screen percentages to the -1..1 range, keeping the whole planet on screen
    fun location(percentX: Double, percentY: Double): Coordinate =
        Coordinate(
            normalizeCoordinate(
                coordinate = (percentX * 2) - 1,
                planetRadius = planetSize.radius / GameState.screenRatio
            ), normalizeCoordinate(coordinate = 1 - (percentY * 2), planetRadius = planetSize.radius)
        )

    /**
     * Clamps into [-1 + planetRadius, 1 - planetRadius]. For example, percentY 0.85 arrives as 1 -
     * 1.7 = -0.7 and passes unchanged unless the margin exceeds 0.3.
     */
    private fun normalizeCoordinate(coordinate: Double, planetRadius: Double): Double {
        val minCord = -1 + planetRadius
        val maxCord = 1 - planetRadius

        return when {
            coordinate > maxCord -> maxCord
            coordinate < minCord -> minCord
            else -> coordinate
        }
    }
}
