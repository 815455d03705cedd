/*
 * Holds the inputs for one line draw. Thickness is the full width; half of it goes on each side of
 * the line.
 */
package com.garvarex.component.opengl.core.shape.line

import com.garvarex.component.coordinate.Coordinate

data class LineShapeData(
    val vpMatrix: FloatArray,
    val startCoordinate: Coordinate,
    val endCoordinate: Coordinate,
    val thickness: Double
)
