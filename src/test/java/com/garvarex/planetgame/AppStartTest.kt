/*
 * Checks the app's startup wiring under Robolectric. The application must be the app's own class,
 * and the app-open manager must have started a load and must hold the created activity.
 * MainActivity must show both views and the prompt, and the game loop must run only while the
 * activity is resumed.
 */
package com.garvarex.planetgame

import androidx.compose.ui.platform.ComposeView
import com.garvarex.component.ads.domain.appopen.AppOpenLoader
import com.garvarex.component.ads.ui.appopen.AppOpenManager
import com.garvarex.core.game.GameLoop
import com.garvarex.planetgame.opengl.MyGLSurface
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

class AppStartTest : AppTest() {

    @Test
    fun `app start runs Koin, registers the app-open manager and loads the ad once MobileAds is ready`() {
        assertTrue(RuntimeEnvironment.getApplication() is PlanetGameApplication)
        val appOpenManager = koin<AppOpenManager>()
        // MobileAds' completion asked the loader for an ad and listens to it.
        assertNotNull(appOpenManager.field<AppOpenLoader>("appOpenLoader").loadStatus)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // field reads the manager's private activity, which must be the one just created.
        assertSame(activity, appOpenManager.field("activity"))
    }

    @Test
    fun `main screen shows both views and tap to play, and runs the loop while resumed`() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        assertTrue(activity.findViewById<android.view.View>(R.id.surface_view) is MyGLSurface)
        val overlay = activity.findViewById<ComposeView>(R.id.compose_view)
        assertTrue("Tap to play" in overlay.texts())
        // GameLoop is a Koin single, so this is the same loop the activity drives: pause must stop
        // it and resume must start it again.
        assertTrue(koin<GameLoop>().isRunning())

        controller.pause()
        assertFalse(koin<GameLoop>().isRunning())
        controller.resume()
        assertTrue(koin<GameLoop>().isRunning())
    }
}
