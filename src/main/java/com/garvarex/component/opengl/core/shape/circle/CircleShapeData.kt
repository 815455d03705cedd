package com.garvarex.component.opengl.core.shape.circle

import com.garvarex.component.coordinate.Coordinate
import com.garvarex.component.opengl.core.texture.param.TextureData

/**
 * A circle of radius around translation, in drawing space; borderWidth 0 draws no border.
 */
data class CircleShapeData(
    val vpMatrix: FloatArray,
    val radius: Double,
    val translation: Coordinate,
    val borderWidth: Double,
    val textureData: TextureData
)
