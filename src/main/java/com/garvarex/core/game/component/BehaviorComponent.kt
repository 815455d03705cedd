/*
 * Declares behavior hooks for setup, calculation and drag updates, and every hook defaults to
 * doing nothing.
 */
package com.garvarex.core.game.component

import com.garvarex.component.coordinate.Coordinate

interface BehaviorComponent {
    fun init() {}
    fun calculate(){}

    fun onDragChanged(coordinate: Coordinate) {

    }

    fun onDragFinish(coordinate: Coordinate) {

    }
}
