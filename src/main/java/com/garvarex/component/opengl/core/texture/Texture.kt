/*
 * Creates a GL texture, sets its sampling and wrap parameters, and fills it with pixels from the
 * subclass's bitmap. glGenID holds the texture's name from loadTexture until deleteTexture sets it
 * back to 0.
 */
package com.garvarex.component.opengl.core.texture

import android.graphics.Bitmap
import android.opengl.GLES30
import android.opengl.GLUtils
import com.garvarex.component.opengl.core.texture.param.TextureMode
import com.garvarex.component.opengl.core.toGLBuffer
import java.nio.FloatBuffer

/**
 * A bitmap loaded into a GL texture; loadTexture and deleteTexture run on the GL thread.
 */
abstract class Texture(private val mode: TextureMode = TextureMode.CLAMP) {

    var glGenID: Int = 0
        private set

    /**
     * Texture coordinates in Top-Left, Bottom-Left, Bottom-Right, Top-Right order.
     */
    val textureBuffer: FloatBuffer = doubleArrayOf(
        0.0, 0.0,
        0.0, 1.0,
        1.0, 1.0,
        1.0, 0.0
    ).toGLBuffer()

    protected abstract fun createBitmap(): Bitmap

    fun loadTexture() {
        val ids = IntArray(1)
        GLES30.glGenTextures(1, ids, 0)
        glGenID = ids[0]
        // REPEAT tiles coordinates outside 0..1, and any other mode clamps them to the edge
        // texels.
        val wrap = if (mode == TextureMode.REPEAT) GLES30.GL_REPEAT else GLES30.GL_CLAMP_TO_EDGE
        // The parameters and texImage2D apply to whichever texture is bound, so the bind must come
        // first.
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, glGenID)
        GLES30.glTexParameteri(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_MIN_FILTER, GLES30.GL_LINEAR)
        GLES30.glTexParameteri(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_MAG_FILTER, GLES30.GL_LINEAR)
        GLES30.glTexParameteri(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_WRAP_S, wrap)
        GLES30.glTexParameteri(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_WRAP_T, wrap)
        val bitmap = createBitmap()
        GLUtils.texImage2D(GLES30.GL_TEXTURE_2D, 0, bitmap, 0)
        // The pixels are already copied into GL, so the bitmap is recycled at once. createBitmap
        // must therefore return a new bitmap on each call.
        bitmap.recycle()
    }

    fun deleteTexture() {
        GLES30.glDeleteTextures(1, intArrayOf(glGenID), 0)
        glGenID = 0
    }
}
