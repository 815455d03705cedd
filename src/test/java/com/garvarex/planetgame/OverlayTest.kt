/*
 * Checks the Compose overlay shown over MainActivity: the texts each level and status bring up,
 * and that tapping its buttons moves the GameStatusInteractor on. Each test first builds the
 * activity with overlay(). Composition is asynchronous, so every check of shown text waits until
 * the text appears or disappears.
 */
package com.garvarex.planetgame

import android.content.Context
import androidx.compose.ui.platform.ComposeView
import com.garvarex.component.gamestatus.domain.GameStatusInteractor
import com.garvarex.component.gamestatus.domain.params.GameStatus
import com.garvarex.component.level.data.IntroduceLevelRepositoryImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

class OverlayTest : AppTest() {

    private val status get() = koin<GameStatusInteractor>().gameStatus

    /**
     * Set by overlay(), so a test must call overlay() before it uses activity.
     */
    private lateinit var activity: MainActivity

    private fun overlay(): ComposeView {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return activity.findViewById(R.id.compose_view)!!
    }

    /**
     * Matches substrings of any shown text, so "Level" also catches "Level 1"; this is how
     * introduce level 0 is shown to have no level number.
     */
    private fun ComposeView.shows(text: String) = texts().any { text in it }

    /**
     * Waits until every given text is shown at the same time, and labels the wait with the joined
     * texts.
     */
    private fun ComposeView.waitFor(vararg texts: String) =
        waitUntil(texts.joinToString()) { texts.all { shows(it) } }

    @Test
    fun `introduce level 0 shows its texts and tap to play, and a tap starts it`() {
        val overlay = overlay()
        overlay.waitFor("Capture it!", "You are blue", "Grey is neutral", "Tap to play")
        assertFalse(overlay.shows("Level"))

        overlay.click("Tap to play")
        waitUntil("the level to run") { status == GameStatus.RUNNING }
        waitUntil("the message to go") { !overlay.shows("Tap to play") }
    }

    @Test
    fun `a win shows you win and Next, and Next starts introduce level 1 with its texts`() {
        val overlay = overlay()
        overlay.click("Tap to play")
        waitUntil("the level to run") { status == GameStatus.RUNNING }
        val (friend, neutral) = planets()
        activity.surface().drag(friend, neutral)
        overlay.waitFor("You win!", "Next")

        overlay.click("Next")
        // The planet count of 3 proves that introduce level 1 was loaded, not merely that the
        // status is running again.
        waitUntil("the next level") { status == GameStatus.RUNNING && planets().size == 3 }
        overlay.waitFor("Drag across several planets", "Capture the red enemy")
        assertFalse(overlay.shows("You win!"))
    }

    @Test
    fun `a loss shows you lose and Retry, and Retry restarts the level`() {
        val overlay = overlay()
        overlay.click("Tap to play")
        waitUntil("the level to run") { status == GameStatus.RUNNING }
        // Kept so the board after Retry can be compared type by type.
        val level = planets()
        loseLevel()
        overlay.waitFor("You lose", "Retry")

        overlay.click("Retry")
        waitUntil("the level to restart") { status == GameStatus.RUNNING && planets().size == level.size }
        assertEquals(level.map { it.planetType }, planets().map { it.planetType })
    }

    @Test
    fun `after the introduction the overlay shows the level number`() {
        // The flag is written before the activity is built, so the first level it shows is a
        // regular one.
        RuntimeEnvironment.getApplication()
            .getSharedPreferences(IntroduceLevelRepositoryImpl.INTRODUCE_STORAGE_CONST, Context.MODE_PRIVATE).edit()
            .putBoolean(IntroduceLevelRepositoryImpl.IS_INTRODUCE_PASSED, true).commit()
        val overlay = overlay()
        overlay.waitFor("Level 1", "Tap to play")
        assertFalse(overlay.shows("Capture it!"))
    }
}
