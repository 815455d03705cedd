/*
 * Interpolates linearly between two fixed coordinates and measures the distance between them.
 */
package com.garvarex.component.coordinate

import kotlin.math.hypot

class Movable(private val start: Coordinate, private val end: Coordinate) {

    fun move(t: Double): Coordinate {
        return Coordinate(
            (1 - t) * start.x + t * end.x,
            (1 - t) * start.y + t * end.y
        )
    }

    // dostosowana do ekranu, aby móc prawidłowo zwrócić prędkość
    fun distance(aspectRatio: Double): Double {
        // Scales only the x difference by aspectRatio before taking the Euclidean length.
        return hypot(((end.x - start.x) * aspectRatio), end.y - start.y)
    }

}
