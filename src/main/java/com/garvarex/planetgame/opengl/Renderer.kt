/*
 * Runs on the GL thread. On surface creation it sets the clear colour and alpha blending, builds
 * every shape's program and initialises the render components. On a size change it publishes the
 * ratio and projection to GameState and tells the components. Each frame it clears and renders.
 * Touch pixels are converted using the last surface size.
 */
package com.garvarex.planetgame.opengl

import android.opengl.GLES30
import android.opengl.GLSurfaceView
import com.garvarex.component.coordinate.Coordinate
import com.garvarex.component.opengl.core.BaseShape
import com.garvarex.core.game.GameLoop
import com.garvarex.core.game.GameState
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * Draws the game loop's render components, in list order, and turns touches in pixels into game
 * coordinates (-1..1, y up) for the loop's drag events.
 */
class Renderer : GLSurfaceView.Renderer, KoinComponent {
    private val gameLoop: GameLoop by inject()
    private val shapes: List<BaseShape<out Any>> by inject()
    /**
     * Starts at 1, so toGame cannot divide by zero before onSurfaceChanged has run.
     */
    private var width = 1
    private var height = 1

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        GLES30.glClearColor(0f, 0f, 0f, 1f)
        GLES30.glEnable(GLES30.GL_BLEND)
        GLES30.glBlendFunc(GLES30.GL_SRC_ALPHA, GLES30.GL_ONE_MINUS_SRC_ALPHA)
        shapes.forEach { it.createProgram() }
        gameLoop.renderComponents.forEach { it.init() }
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        GLES30.glViewport(0, 0, width, height)
        this.width = width
        this.height = height
        // A 1000 x 2000 surface gives a ratio of 0.5, so the projection spans x from -0.5 to 0.5.
        GameState.screenRatio = width.toDouble() / height
        GameState.vpMatrix = GameState.projection(GameState.screenRatio)
        gameLoop.renderComponents.forEach { it.onScreenChanged() }
    }

    override fun onDrawFrame(gl: GL10?) {
        GLES30.glClear(GLES30.GL_COLOR_BUFFER_BIT)
        gameLoop.renderComponents.forEach { it.render() }
    }

    fun onTouch(coordinate: Coordinate) {
        gameLoop.onDragChanged(toGame(coordinate))
    }

    fun onStop(coordinate: Coordinate) {
        gameLoop.onDragFinish(toGame(coordinate))
    }

    private fun toGame(pixel: Coordinate) =
        Coordinate(2 * pixel.x / width - 1, 1 - 2 * pixel.y / height)
}
