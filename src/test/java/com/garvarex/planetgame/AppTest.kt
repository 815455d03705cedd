package com.garvarex.planetgame

import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.garvarex.component.gamestatus.domain.Game
import com.garvarex.component.gamestatus.domain.params.GameStatus
import com.garvarex.component.gamestatus.domain.params.GameStep
import com.garvarex.core.game.GameLoop
import com.garvarex.core.game.GameState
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
}
