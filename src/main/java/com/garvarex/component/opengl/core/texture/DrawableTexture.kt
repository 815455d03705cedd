/*
 * A Texture whose bitmap is decoded from a drawable resource at its stored pixel size.
 */
package com.garvarex.component.opengl.core.texture

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.garvarex.component.opengl.core.texture.param.TextureMode

class DrawableTexture(
    private val context: Context,
    private val drawableId: Int,
    mode: TextureMode = TextureMode.CLAMP
) : Texture(mode) {

    override fun createBitmap(): Bitmap =
        BitmapFactory.decodeResource(context.resources, drawableId, BitmapFactory.Options().apply {
            // With inScaled off, the decoder does not rescale the image for the screen density.
            inScaled = false
        })
}
