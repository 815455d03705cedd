/*
 * startGame calls init on every behaviour once, then launches one coroutine. Each tick, that
 * coroutine calculates all behaviours while holding the loop's lock, asks for a frame, and waits.
 * The drag handlers take the same lock, so a drag never lands in the middle of a tick. stopGame
 * cancels the coroutine.
 */
package com.garvarex.core.game

import com.garvarex.component.coordinate.Coordinate
import com.garvarex.core.game.component.GameComponent
import com.garvarex.core.game.component.RenderComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Ticks the components' behaviours at a steady frame rate on the dispatcher and asks for a frame
 * after each tick; the Renderer draws the render components and hands it the drags.
 */
class GameLoop(
    private val dispatcher: CoroutineDispatcher,
    private val components: List<GameComponent>
) {
    private var job: Job? = null
    /**
     * Set from the view side; until it is set, ticks still run but ask for no frame.
     */
    private var renderEvent: (() -> Unit)? = null

    val renderComponents: List<RenderComponent> = components.map { it.renderComponent }

    fun setRenderEvent(event: () -> Unit) {
        renderEvent = event
    }

    fun isRunning(): Boolean = job?.isActive == true

    fun startGame() {
        components.forEach { it.behaviorComponent.init() }
        job = CoroutineScope(dispatcher).launch {
            while (isActive) {
                synchronized(this@GameLoop) {
                    components.forEach { it.behaviorComponent.calculate() }
                }
                renderEvent?.invoke()
                // The wait comes after the tick's work, so each frame lasts the tick time plus 16
                // ms, a little under 60 frames per second.
                delay(FRAME_MILLIS)
            }
        }
    }

    fun stopGame() {
        job?.cancel()
        job = null
    }

    @Synchronized
    fun onDragChanged(coordinate: Coordinate) {
        components.forEach { it.behaviorComponent.onDragChanged(coordinate) }
    }

    @Synchronized
    fun onDragFinish(coordinate: Coordinate) {
        components.forEach { it.behaviorComponent.onDragFinish(coordinate) }
    }

    private companion object {
        const val FRAME_MILLIS = 16L
    }
}
