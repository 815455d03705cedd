/*
 * Models one planet as an immutable value, and every change returns a copy. Hit testing, edge
 * points and angles are all measured from location, which also serves as the draw position and the
 * center. Each of them scales by GameState.screenRatio on the x axis, so the touch area and the
 * edge points follow the same stretched shape.
 */
package com.garvarex.component.planet.domain

import com.garvarex.component.coordinate.Coordinate
import com.garvarex.core.game.GameState
import java.util.UUID
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin

data class PlanetData(
    val planetId: String = UUID.randomUUID().toString(),
    val location: Coordinate,
    val planetSize: PlanetSize,
    val planetType: PlanetType,
    val isSelected: Boolean = false
) {
    constructor(location: Coordinate, size: PlanetSize, type: PlanetType) :
        this(location = location, planetSize = size, planetType = type)

    val drawPosition: Coordinate get() = location

    fun touchIsInside(coordinate: Coordinate): Boolean {
        return touchIsInside(x = coordinate.x, y = coordinate.y)
    }

    /**
     * Measures the touch offset from the center, projects it with the screen ratio and compares
     * squared lengths, so no square root is needed; a point exactly on the radius counts as
     * inside.
     */
    private fun touchIsInside(x: Double, y: Double): Boolean {
        val planetCenter = centerPlanet
        val deltaX = x - planetCenter.x
        val deltaY = y - planetCenter.y
        return Coordinate(deltaX, deltaY).applyProjection(GameState.screenRatio).let {
            it.x.pow(2) + it.y.pow(2) <= planetSize.radius.pow(2)
        }
    }

    fun findEdge(target: Coordinate): Coordinate {
        val angel = findAngle(target)
        val centerPlanet = centerPlanet
        // Only x is divided by screenRatio; for example, radius 10, angle 0 and ratio 2 give x =
        // center.x + 5 and y = center.y.
        return Coordinate(
            x = centerPlanet.x + planetSize.radius * cos(angel) / GameState.screenRatio,
            y = centerPlanet.y + planetSize.radius * sin(angel)
        )
    }

    val centerPlanet: Coordinate get() =
        Coordinate(x = drawPosition.x, y = drawPosition.y)

    fun findAngle(target: Coordinate) = drawPosition.findAngle(target, GameState.screenRatio)

    /**
     * Grows weight by one per call up to 100; NONE planets never grow, and at 100 the same
     * instance is returned unchanged.
     */
    fun increaseWeight(): PlanetData {
        if (planetType == PlanetType.NONE) return this
        if (planetSize.weight == 100) return this
        return this.copy(planetSize = planetSize.copy(weight = planetSize.weight + 1))
    }
}
