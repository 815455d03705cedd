/*
 * A GL surface view that draws with an OpenGL ES 3 context only on request, redrawing whenever the
 * injected game loop fires its render event, and passes touch input to the renderer. create() must
 * run before any touch arrives, because onTouchEvent uses the lateinit renderer. Positions are
 * kept per pointer id, so move events update only pointers that went down here. The renderer gets
 * onTouch for each new position and onStop when the last pointer lifts or the gesture is
 * cancelled.
 */
package com.garvarex.planetgame.opengl

import android.content.Context
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import android.view.MotionEvent
import com.garvarex.component.coordinate.Coordinate
import com.garvarex.core.game.GameLoop
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MyGLSurface @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : GLSurfaceView(context, attrs),
    KoinComponent {
    // Qualified, since GLSurfaceView.Renderer takes the simple name inside this class.
    private lateinit var renderer: com.garvarex.planetgame.opengl.Renderer
    /**
     * Maps each pointer id to its last position. An entry exists only between that pointer's down
     * and its up or a cancel.
     */
    private val touchPoints = mutableMapOf<Int, Coordinate>()
    private val gameLoop by inject<GameLoop>()

    init {
        setEGLContextClientVersion(3)

        // Each render event from the game loop asks for one frame. Because create() sets
        // RENDERMODE_WHEN_DIRTY, these requests are the only thing that triggers drawing.
        gameLoop.setRenderEvent {
            requestRender()
        }
        preserveEGLContextOnPause = true
    }

    fun create() {
        renderer = Renderer()
        setRenderer(renderer)
        // This is set after setRenderer, which starts the GL thread that the mode is applied to.
        renderMode = RENDERMODE_WHEN_DIRTY
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {

        val action = event.actionMasked
        val actionIndex = event.actionIndex
        // For move events the action index is 0, so eventId is used only on the down and up paths.
        val eventId = event.getPointerId(actionIndex)

        when (action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                val coordinate =
                    Coordinate(event.getX(actionIndex).toDouble(), event.getY(actionIndex).toDouble())
                touchPoints[eventId] = coordinate
                renderer.onTouch(coordinate)
            }

            MotionEvent.ACTION_MOVE -> {
                // Only pointers that were registered on a down event are tracked
                for (eventIndex in 0 until event.pointerCount) {
                    val id = event.getPointerId(eventIndex)
                    if (touchPoints[id] != null) {
                        val coordinate =
                            Coordinate(event.getX(eventIndex).toDouble(), event.getY(eventIndex).toDouble())
                        touchPoints[id] = coordinate
                        renderer.onTouch(coordinate)
                    }
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_CANCEL -> {
                // Only the last lifted pointer or a cancel, which ends every pointer, stops; earlier
                // pointer-ups just stop being tracked.
                if (event.pointerCount == 1 || action == MotionEvent.ACTION_CANCEL) {
                    // event.x and event.y give the position of pointer index 0, which is the
                    // lifted pointer when it is the only one left.
                    val coordinate = Coordinate(event.x.toDouble(), event.y.toDouble())
                    renderer.onStop(coordinate)
                }

                if (action == MotionEvent.ACTION_CANCEL) touchPoints.clear() else touchPoints.remove(eventId)
            }
        }
        // Returning true consumes every event, so the view keeps receiving the rest of the
        // gesture.
        return true
    }
}
