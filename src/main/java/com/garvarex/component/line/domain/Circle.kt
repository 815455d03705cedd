/*
 * A point animated along a Movable path; its coordinate is fixed at construction, so movement
 * happens by copying with a new t.
 */
package com.garvarex.component.line.domain

import com.garvarex.component.coordinate.Movable
import com.garvarex.component.coordinate.Time

data class Circle(
    val movable: Movable,
    val distance: Double,
    val t: Time = Time(),
    val radius: Double = 0.014
) {

    val coordinate = movable.move(t.t)

    val speed = 0.35 / distance

    fun updateCoordinate(): Circle {
        return if (t.update(speed).isEnd) copy(t = Time(0.0)) else copy(t = t.update(speed))
    }
}
