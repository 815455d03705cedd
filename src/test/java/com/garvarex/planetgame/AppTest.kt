package com.garvarex.planetgame

import android.os.Looper
import android.view.MotionEvent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.garvarex.component.coordinate.Coordinate
import com.garvarex.component.gamestatus.domain.Game
import com.garvarex.component.gamestatus.domain.GameStatusInteractor
import com.garvarex.component.gamestatus.domain.params.GameStatus
import com.garvarex.component.gamestatus.domain.params.GameStep
import com.garvarex.component.planet.domain.PlanetData
import com.garvarex.component.planet.domain.PlanetInteractor
import com.garvarex.component.planet.domain.PlanetSize
import com.garvarex.component.planet.domain.PlanetType
import com.garvarex.core.game.GameLoop
import com.garvarex.core.game.GameState
import com.garvarex.planetgame.opengl.MyGLSurface
import com.garvarex.planetgame.opengl.Renderer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs each test in the real PlanetGameApplication, which Robolectric creates with its Koin modules.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    @Before
    fun resetSharedState() {
        // Objects outlive a test in Robolectric's class loader, unlike in a new app process.
        Game.gameStatus = GameStatus.NOT_STARTED
        Game.gameStep = GameStep.INTRODUCE
        GameState.screenRatio = 1.0
        GameState.vpMatrix = GameState.projection(1.0)
    }

    @After
    fun stopApp() {
        koin<GameLoop>().stopGame()
        stopKoin()
    }

    inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    /**
     * A private field of the app's object, where only it can tell what the app did.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> Any.field(name: String): T =
        javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this) as T

    /**
     * Starts the loop as MainActivity.onResume does and the level as a tap on the overlay does.
     */
    fun startLevel() {
        koin<GameLoop>().startGame()
        koin<GameStatusInteractor>().startGame()
    }

    fun planets() = koin<PlanetInteractor>().planets

    /**
     * Leaves the running level without an own planet, which loses it.
     */
    fun loseLevel() = koin<PlanetInteractor>().setupLevel(listOf(planet(PlanetType.ENEMY, 0.0, 0.5)))

    fun planet(type: PlanetType, x: Double, y: Double, weight: Int = 20) =
        PlanetData(location = Coordinate(x, y), planetSize = PlanetSize(0.1, weight), planetType = type)

    /**
     * The main screen's surface, its Renderer set up on a WIDTH x HEIGHT surface as the GL thread
     * would do it.
     */
    fun MainActivity.surface(): MyGLSurface = findViewById<MyGLSurface>(R.id.surface_view)!!.also {
        it.field<Renderer>("renderer").apply {
            onSurfaceCreated(null, null)
            onSurfaceChanged(null, WIDTH, HEIGHT)
        }
    }

    /**
     * A finger put on the first planet, moved over the others in turn and, unless told, lifted on
     * the last.
     */
    fun MyGLSurface.drag(vararg over: PlanetData, lift: Boolean = true) {
        val pixels = over.map { Pair((it.location.x + 1) / 2 * WIDTH, (1 - it.location.y) / 2 * HEIGHT) }
        fun touch(action: Int, pixel: Pair<Double, Double>) =
            onTouchEvent(MotionEvent.obtain(0, 0, action, pixel.first.toFloat(), pixel.second.toFloat(), 0))
        touch(MotionEvent.ACTION_DOWN, pixels.first())
        pixels.drop(1).forEach { touch(MotionEvent.ACTION_MOVE, it) }
        if (lift) touch(MotionEvent.ACTION_UP, pixels.last())
    }

    /**
     * Runs the main looper and waits, up to the timeout, for the condition.
     */
    fun waitUntil(what: String, timeoutMillis: Long = 5_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(20)
        }
        assertTrue("timed out waiting for $what", condition())
    }

    private fun ComposeView.nodes(): List<SemanticsNode> {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val all = mutableListOf<SemanticsNode>()
        fun visit(node: SemanticsNode) {
            all += node
            node.children.forEach(::visit)
        }
        visit((getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode)
        return all
    }

    private fun SemanticsNode.text() =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }.distinct().joinToString()

    fun ComposeView.texts(): List<String> = nodes().map { it.text() }.filter { it.isNotEmpty() }

    /**
     * Clicks the clickable node that shows the text.
     */
    fun ComposeView.click(text: String) {
        val node = nodes().first { text in it.text() && SemanticsActions.OnClick in it.config }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    companion object {
        const val WIDTH = 1000
        const val HEIGHT = 2000
    }
}
