package com.garvarex.component.opengl.core.texture

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

/**
 * A white label with a black outline on a transparent square twice the text size.
 */
class TextTexture(
    private val text: String,
    private val size: Float,
    private val align: Paint.Align,
    private val strokeWidth: Float
) : Texture() {

    override fun createBitmap(): Bitmap {
        val side = (size * 2).toInt()
        val bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = size
            textAlign = align
        }
        val x = when (align) {
            Paint.Align.LEFT -> 0f
            Paint.Align.CENTER -> side / 2f
            Paint.Align.RIGHT -> side.toFloat()
        }
        // The baseline is set so the text's middle sits on the middle of the square.
        val y = side / 2f - (paint.descent() + paint.ascent()) / 2
        val canvas = Canvas(bitmap)
        canvas.drawText(text, x, y, paint.apply { style = Paint.Style.FILL; color = Color.WHITE })
        canvas.drawText(text, x, y, paint.apply {
            style = Paint.Style.STROKE
            color = Color.BLACK
            this.strokeWidth = this@TextTexture.strokeWidth
        })
        return bitmap
    }
}
