/*
 * Immutable finger movement between two coordinates; updateCoordinate returns a copy with a larger
 * t, and currentCoordinate is fixed at construction.
 */
package com.garvarex.component.finger.domain

import com.garvarex.component.coordinate.Coordinate
import com.garvarex.component.coordinate.Movable
import com.garvarex.core.game.GameState

data class FingerStep(
    val startCoordinate: Coordinate,
    val endCoordinate: Coordinate,
    val t: Double = 0.0
) {

    private val movable = Movable(startCoordinate, endCoordinate)
    private val distance = movable.distance(GameState.screenRatio)
    /**
     * Dividing by distance keeps speed constant across the screen: distance 0.7 gives 0.01 per
     * update, so 100 updates.
     */
    private val fingerSpeed = 0.007 / distance

    val currentCoordinate = movable.move(t)

    val isEnd: Boolean
        get() = t >= 1.0

    fun updateCoordinate(): FingerStep {
        return copy(t = t + fingerSpeed)
    }

    fun restart(): FingerStep {
        return copy(t = 0.0)
    }
}
