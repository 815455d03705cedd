/*
 * Draws a finger image at the position the finger interactor supplies, projected for the current
 * screen ratio, but only during the introduce step. The lateinit texture is loaded in init and
 * reloaded in onScreenChanged, so init must run before render or onScreenChanged.
 */
package com.garvarex.component.finger.ui

import com.garvarex.planetgame.R
import android.content.Context
import com.garvarex.component.finger.domain.FingerInteractor
import com.garvarex.component.gamestatus.domain.GameStatusInteractor
import com.garvarex.component.gamestatus.domain.params.GameStep
import com.garvarex.component.opengl.core.shape.rectangle.RectangleShape
import com.garvarex.component.opengl.core.shape.rectangle.RectangleShapeData
import com.garvarex.component.opengl.core.texture.DrawableTexture
import com.garvarex.core.game.GameState
import com.garvarex.core.game.component.RenderComponent
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FingerRenderComponent(
    private val context: Context,
    private val gameStatusInteractor: GameStatusInteractor,
    private val fingerInteractor: FingerInteractor
) : RenderComponent, KoinComponent {
    /**
     * Resolved lazily through Koin on first access rather than passed in the constructor.
     */
    private val rectangle by inject<RectangleShape>()
    private lateinit var texture: DrawableTexture

    override fun init() {
        texture = DrawableTexture(context, R.drawable.ic_finger_select).apply {
            loadTexture()
        }
    }

    override fun onScreenChanged() {
        texture.apply {
            // The old texture is deleted before the new load, so the same image is rebuilt after
            // each screen change.
            deleteTexture()
            loadTexture()
        }
    }


    override fun render() {
        if (gameStatusInteractor.gameStep == GameStep.INTRODUCE) {
            // With no current finger step there is nothing to show, so render returns without
            // drawing.
            val fingerCoordinate = fingerInteractor.fingerStep?.applyProjection(GameState.screenRatio) ?: return
            rectangle.draw(
                RectangleShapeData(
                    vpMatrix = GameState.vpMatrix,
                    texture = texture,
                    coordinate = fingerCoordinate,
                    width = 0.1,
                    height = 0.1
                )
            )
        }
    }
}
