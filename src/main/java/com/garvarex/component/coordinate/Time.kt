/*
 * Immutable progress value advanced by wall-clock time elapsed since this instance was created,
 * scaled by speed.
 */
package com.garvarex.component.coordinate

data class Time(val t: Double = 0.0) {
       private val lastUpdateTime = System.currentTimeMillis()

    val isEnd: Boolean
        get() = t >= 1.0

    fun update(speed: Double): Time {
       val timeDiff = System.currentTimeMillis() - lastUpdateTime
        return Time(t + timeDiff / 1000.0 * speed)
    }
}
