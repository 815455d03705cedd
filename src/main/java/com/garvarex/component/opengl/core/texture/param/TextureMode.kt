package com.garvarex.component.opengl.core.texture.param

/**
 * How a texture wraps past its edges.
 */
enum class TextureMode {
    CLAMP,
    REPEAT
}
