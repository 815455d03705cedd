/*
 * Draws each line held by LineInteractor as a thin segment, followed by a textured circle at every
 * circle's coordinate. Shapes come from Koin injection, and a single texture is shared by all
 * circles. init must run before render or onScreenChanged, as both use the lateinit texture.
 */
package com.garvarex.component.line.ui

import com.garvarex.planetgame.R
import android.content.Context
import com.garvarex.component.line.domain.LineInteractor
import com.garvarex.component.opengl.core.shape.circle.CircleShape
import com.garvarex.component.opengl.core.shape.circle.CircleShapeData
import com.garvarex.component.opengl.core.shape.line.LineShape
import com.garvarex.component.opengl.core.shape.line.LineShapeData
import com.garvarex.component.opengl.core.texture.DrawableTexture
import com.garvarex.component.opengl.core.texture.Texture
import com.garvarex.component.opengl.core.texture.param.TextureData
import com.garvarex.component.opengl.core.texture.param.TextureTransformation
import com.garvarex.core.game.GameState
import com.garvarex.core.game.component.RenderComponent
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LineRenderComponent(
    private val lineInteractor: LineInteractor,
    private val context: Context
) : RenderComponent, KoinComponent {

    private val lineShape by inject<LineShape>()
    private val circleShape by inject<CircleShape>()

    private lateinit var texture: Texture

    /**
     * Loads the white drawable once; render depends on this having run.
     */
    override fun init() {
        texture = DrawableTexture(context, R.drawable.white)
            .apply {
                loadTexture()
            }
    }

    /**
     * Deletes and reloads the same texture object, so circles keep referencing it after the
     * change.
     */
    override fun onScreenChanged() {
        texture.deleteTexture()
        texture.loadTexture()
    }

    /**
     * Reads a fresh copy of the lines each frame; the matrix and screen ratio are also taken from
     * GameState at draw time.
     */
    override fun render() {
        lineInteractor.lines.forEach { line ->
            lineShape.draw(
                LineShapeData(
                    vpMatrix = GameState.vpMatrix,
                    startCoordinate = line.startCoord.applyProjection(GameState.screenRatio),
                    endCoordinate = line.endCoord.applyProjection(GameState.screenRatio),
                    thickness = 0.01
                )
            )

            // Every coordinate goes through applyProjection with the current screen ratio, the
            // same ratio used to measure line length when the circles were generated.
            line.circles.forEach { circle ->
                circleShape.draw(
                    CircleShapeData(
                        vpMatrix = GameState.vpMatrix,
                        radius = circle.radius,
                        translation = circle.coordinate.applyProjection(GameState.screenRatio),
                        borderWidth = 0.0,
                        textureData = TextureData(
                            texture = texture,
                            textureTransformation = TextureTransformation(
                                scaleUp = 62.63f,
                                scale = 64.65f,
                                t = 66.67f
                            )
                        )
                    )
                )
            }
        }
    }

}
