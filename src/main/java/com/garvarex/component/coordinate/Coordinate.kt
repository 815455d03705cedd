package com.garvarex.component.coordinate

import kotlin.math.atan2

/**
 * A point in game space, where x and y both run from -1 to 1 across the screen.
 */
data class Coordinate(val x: Double, val y: Double) {

    /**
     * The same point in drawing space, where x is stretched by the screen ratio.
     */
    fun applyProjection(ratio: Double): Coordinate = Coordinate(x * ratio, y)

    /**
     * Angle in radians from this point towards target, measured in drawing space.
     */
    fun findAngle(target: Coordinate, ratio: Double): Double =
        atan2(target.y - y, (target.x - x) * ratio)
}
