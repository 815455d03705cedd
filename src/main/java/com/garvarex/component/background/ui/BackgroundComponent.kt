/*
 * Draws a star background texture in repeat mode as one square centered at the origin, using the
 * view-projection matrix held in GameState. init loads the texture, onScreenChanged reloads it,
 * and render passes a RectangleShapeData to the injected RectangleShape on each call. Because the
 * texture is lateinit, init must run before either of the other two.
 */
package com.garvarex.component.background.ui

import com.garvarex.planetgame.R
import android.content.Context
import com.garvarex.component.coordinate.Coordinate
import com.garvarex.component.opengl.core.shape.rectangle.RectangleShape
import com.garvarex.component.opengl.core.shape.rectangle.RectangleShapeData
import com.garvarex.component.opengl.core.texture.DrawableTexture
import com.garvarex.component.opengl.core.texture.Texture
import com.garvarex.component.opengl.core.texture.param.TextureMode
import com.garvarex.core.game.GameState
import com.garvarex.core.game.component.GameComponent
import com.garvarex.core.game.component.RenderComponent
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BackgroundComponent(
    private val context: Context
) : GameComponent, RenderComponent, KoinComponent {

    private val rectangleShape: RectangleShape by inject()

    lateinit var texture: Texture

    override fun init() {
        texture = DrawableTexture(context, R.drawable.ic_star_background, mode = TextureMode.REPEAT)
            .apply {
                loadTexture()
            }
    }

    override fun onScreenChanged() {
        texture.deleteTexture()
        texture.loadTexture()
    }

    override val renderComponent: RenderComponent
        get() = this

    override fun render() {
        // The square's side is twice the screen ratio when the ratio exceeds 1, and 2.0 otherwise;
        // for example, a ratio of 1.5 gives 3.0 and a ratio of 0.75 gives 2.0.
        val side = if (GameState.screenRatio > 1) {
            GameState.screenRatio * 2
        } else 2.0
        rectangleShape.draw(
            RectangleShapeData(
                vpMatrix = GameState.vpMatrix,
                texture = texture,
                coordinate = Coordinate(0.0, 0.0),
                width = side,
                height = side
            )
        )
    }

}
