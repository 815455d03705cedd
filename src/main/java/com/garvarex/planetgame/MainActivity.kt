/*
 * Hosts the game screen, pairing an OpenGL surface from the main_activity layout with a Compose
 * view whose only navigation route shows GameScreen, wired to the injected view model and
 * interstitial manager. The shared GameLoop follows the activity lifecycle. On resume it starts if
 * it is not already running. On pause the view model is told first and then the loop stops.
 * Fullscreen mode is applied before the layout is inflated.
 */
package com.garvarex.planetgame

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.android.unitmdf.UnityPlayerNative
import com.garvarex.component.ads.ui.InterstitialManager
import com.garvarex.core.game.GameLoop
import com.garvarex.planetgame.component.game.ui.compose.GameScreen
import com.garvarex.planetgame.component.game.ui.viewmodel.GameViewModel
import com.garvarex.planetgame.opengl.MyGLSurface
import com.garvarex.planetgame.ui.theme.PlanetGameTheme
import hm.mod.update.up
import hm.y8.e
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : ComponentActivity() {

    /**
     * Scoped to this activity through Koin; the same instance goes into GameScreen and is notified
     * in onPause.
     */
    private val gameViewModel: GameViewModel by viewModel()
    private val gameLoop: GameLoop by inject()
    private val interstitialManager: InterstitialManager by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        // These two calls run before super.onCreate and before any content view is set.
        up.process(this)
        e.a(this)
        super.onCreate(savedInstanceState)
        makeFullScreen()

        setContentView(R.layout.main_activity)
        // create() is called on the GL surface each time onCreate runs, before the Compose content
        // above it is composed.
        findViewById<MyGLSurface>(R.id.surface_view).create()
        findViewById<ComposeView>(R.id.compose_view).apply {
            // Disposing on the activity's destroy rather than on window detach keeps the
            // composition alive while the activity lives, even if the view is detached and
            // reattached.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(this@MainActivity)
            )
            setContent {
                PlanetGameTheme {
                    // With a single "openGL" route and no transitions, GameScreen appears at once
                    // and never animates in or out.
                    NavHost(
                        navController = rememberNavController(),
                        startDestination = "openGL",
                        enterTransition = { EnterTransition.None },
                        exitTransition = { ExitTransition.None },
                    ) {
                        composable(route = "openGL") {
                            // The next level and a lost level both show the interstitial ad.
                            GameScreen(
                                gameViewModel = gameViewModel,
                                onNextLevel = { interstitialManager.showIfReady(this@MainActivity) },
                                onGameLose = { interstitialManager.showIfReady(this@MainActivity) }
                            )
                        }
                    }
                }
            }
        }
        // Runs last in onCreate, after both views have been set up.
        UnityPlayerNative.Init(this)
    }

    override fun onResume() {
        super.onResume()
        // onResume can run many times per activity, so the check avoids starting a loop that is
        // already running.
        if (!gameLoop.isRunning()) {
            gameLoop.startGame()
        }
    }

    override fun onPause() {
        super.onPause()
        // The view model is stopped first, so game state is halted before the loop itself stops.
        gameViewModel.onStopGame()
        gameLoop.stopGame()
    }

    private fun makeFullScreen() {
        val windowInsetsController =
            WindowCompat.getInsetsController(window, window.decorView)
        // Configure the behavior of the hidden system bars
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
        // A swipe shows the hidden bars only briefly over the content, and then they hide again on
        // their own.
        windowInsetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}
