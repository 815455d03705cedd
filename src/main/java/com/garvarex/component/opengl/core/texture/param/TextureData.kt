/*
 * Pairs a texture with the mapping the circle shader applies to it.
 */
package com.garvarex.component.opengl.core.texture.param

import com.garvarex.component.opengl.core.texture.Texture

data class TextureData(
    val texture: Texture,
    val textureTransformation: TextureTransformation
)
