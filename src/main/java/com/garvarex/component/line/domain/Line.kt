/*
 * Immutable pairing of a drawn segment's endpoints with the circles moving along it.
 */
package com.garvarex.component.line.domain

import com.garvarex.component.coordinate.Coordinate

data class Line(
    val startCoord: Coordinate,
    val endCoord: Coordinate,
    val circles: List<Circle>
)
