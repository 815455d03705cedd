/*
 * Exercises the OpenGL side under Robolectric: the screen ratio and matrix set while the activity
 * is created, compiled shape programs, and textures loaded from a drawable and from text. The
 * renderer's GL callbacks are called by hand, with null GL arguments, while bullets fly and a drag
 * is still held, so each kind of component gets drawn.
 */
package com.garvarex.planetgame

import android.graphics.Paint
import com.garvarex.component.bullet.domain.BulletInteractor
import com.garvarex.component.gamestatus.domain.GameStatusInteractor
import com.garvarex.component.line.domain.LineInteractor
import com.garvarex.component.opengl.core.BaseShape
import com.garvarex.component.opengl.core.texture.DrawableTexture
import com.garvarex.component.opengl.core.texture.TextTexture
import com.garvarex.core.game.GameState
import com.garvarex.planetgame.opengl.Renderer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

class RendererTest : AppTest() {

    @Test
    fun `the GL callbacks draw every component of a level with a drag under way`() {
        val surface = Robolectric.buildActivity(MainActivity::class.java).setup().get().surface()
        val renderer = surface.field<Renderer>("renderer")
        assertEquals(0.5, GameState.screenRatio, 0.0)
        // Both values are set while the activity is set up, before any callback is called here.
        assertEquals(2f, GameState.vpMatrix[0], 1e-6f)
        // A nonzero program means each shape's shaders were compiled and linked.
        koin<List<BaseShape<out Any>>>().forEach { assertNotEquals(0, it.program) }

        koin<GameStatusInteractor>().startGame()
        val (friend, neutral) = planets()
        surface.drag(friend, neutral)
        // The first drag lifts and fires a bullet; the second is held, which is what makes lines
        // appear.
        surface.drag(friend, neutral, lift = false)
        waitUntil("lines") { koin<LineInteractor>().lines.isNotEmpty() }
        assertTrue(koin<BulletInteractor>().bullets.isNotEmpty())

        renderer.onSurfaceCreated(null, null)
        // A 2000 by 1000 surface sets the ratio to 2000 / 1000 = 2.0, checked after the frame.
        renderer.onSurfaceChanged(null, 2000, 1000)
        renderer.onDrawFrame(null)
        assertEquals(2.0, GameState.screenRatio, 0.0)
    }

    @Test
    fun `textures load from the drawables and from text`() {
        val context = RuntimeEnvironment.getApplication()
        listOf(
            DrawableTexture(context, R.drawable.ic_star_background),
            TextTexture("100", 150f, Paint.Align.CENTER, 5f)
        ).forEach {
            it.loadTexture()
            // A nonzero id shows that GL generated a texture name for the load.
            assertNotEquals(0, it.glGenID)
        }
    }
}
