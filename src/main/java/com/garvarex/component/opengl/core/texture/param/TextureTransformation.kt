package com.garvarex.component.opengl.core.texture.param

/**
 * Maps a point of the circle (-1..1) to the texture: local * scale * (1 + scaleUp) + t.
 */
data class TextureTransformation(
    val scaleUp: Float,
    val scale: Float,
    val t: Float
)
