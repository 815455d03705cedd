package com.garvarex.component.bullet.domain

import com.garvarex.component.coordinate.Coordinate
import com.garvarex.component.coordinate.Movable
import com.garvarex.component.coordinate.Time
import com.garvarex.component.planet.domain.PlanetType
import com.garvarex.core.game.GameState

/**
 * Immutable: each tick builds a new Bullet through copy, so movable, distance and speed are
 * recomputed from the same endpoints.
 */
data class Bullet(
    val bulletOwner: BulletOwner,
    val power: Int,
    val startCoordinate: Coordinate,
    val endCoordinate: Coordinate,
    val t: Time = Time()
) {
    private val movable = Movable(start = startCoordinate, end = endCoordinate)
    private val distance = movable.distance(GameState.screenRatio)
    // Step of t per update, scaled by path length so that every bullet moves at the same speed
    private val bulletSpeed = 0.35 / distance
    /**
     * Fixed at construction from t, so the position changes only on the copy returned by
     * updateCoordinate.
     */
    val currentCoordinate = movable.move(t.t)

    fun updateCoordinate(): Bullet {
        return this.copy(t = this.t.update(bulletSpeed))
    }

    data class BulletOwner(val ownerId: String, val ownerType: PlanetType)
}
