package com.garvarex.core.game

import android.opengl.Matrix

/**
 * Screen values shared by the renderers, levels and movers; the Renderer sets them when the
 * surface changes.
 */
object GameState {
    @Volatile
    var screenRatio: Double = 1.0

    @Volatile
    var vpMatrix: FloatArray = projection(screenRatio)

    /**
     * Orthographic view-projection of -ratio..ratio by -1..1.
     */
    fun projection(ratio: Double): FloatArray = FloatArray(16).also {
        Matrix.orthoM(it, 0, -ratio.toFloat(), ratio.toFloat(), -1f, 1f, -1f, 1f)
    }
}
