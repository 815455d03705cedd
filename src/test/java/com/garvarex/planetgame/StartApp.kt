package com.garvarex.planetgame

import androidx.compose.ui.platform.ComposeView
import com.garvarex.core.game.GameLoop
import org.junit.Test
import org.robolectric.Robolectric

/**
 * Starts the app the way a user does, with Robolectric as the host, and prints what it shows. Run
 * by the README's start command; `mvn test` leaves it out.
 */
class StartApp : AppTest() {

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val overlay = activity.findViewById<ComposeView>(R.id.compose_view)
        println("Planet Game started: ${activity.javaClass.simpleName} in ${activity.application.javaClass.simpleName}")
        println("The overlay shows: ${overlay.texts().distinct().joinToString(" | ")}")
        println("The game loop runs: ${koin<GameLoop>().isRunning()}")
    }
}
