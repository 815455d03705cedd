/*
 * Holds the inputs for one rectangle draw. The coordinate is the centre; width and height are the
 * full extents.
 */
package com.garvarex.component.opengl.core.shape.rectangle

import com.garvarex.component.coordinate.Coordinate
import com.garvarex.component.opengl.core.texture.Texture

data class RectangleShapeData(
    val vpMatrix: FloatArray,
    val texture: Texture,
    val coordinate: Coordinate,
    val width: Double,
    val height: Double
)
