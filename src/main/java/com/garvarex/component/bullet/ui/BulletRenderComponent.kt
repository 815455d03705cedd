/*
 * Draws each bullet in flight as a textured circle, with the texture chosen by the owner's planet
 * type. Both textures are created on construction, loaded in init, and deleted and reloaded on
 * screen change. Each frame, render reads a fresh copy of the interactor's bullets.
 */
package com.garvarex.component.bullet.ui

import com.garvarex.planetgame.R
import android.content.Context
import com.garvarex.component.bullet.domain.BulletInteractor
import com.garvarex.component.opengl.core.shape.circle.CircleShape
import com.garvarex.component.opengl.core.shape.circle.CircleShapeData
import com.garvarex.component.opengl.core.texture.DrawableTexture
import com.garvarex.component.opengl.core.texture.param.TextureData
import com.garvarex.component.opengl.core.texture.param.TextureTransformation
import com.garvarex.component.planet.domain.PlanetType
import com.garvarex.core.game.GameState
import com.garvarex.core.game.component.RenderComponent
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BulletRenderComponent(
    private val context: Context,
    private val bulletInteractor: BulletInteractor
) : RenderComponent, KoinComponent {

    /**
     * Has an entry only for ENEMY and FRIEND; render looks up the owner type with !!, so any other
     * type would throw.
     */
    private val map = mapOf(
        PlanetType.ENEMY to DrawableTexture(context, R.drawable.background_bullet_enemy),
        PlanetType.FRIEND to DrawableTexture(context, R.drawable.background_bullet_friend)
    )

    /**
     * Koin injects this shape lazily, and every bullet is drawn with the same instance.
     */
    private val bulletShape: CircleShape by inject()

    override fun init() {
        map.forEach { (_, texture) -> texture.loadTexture() }
    }

    override fun onScreenChanged() {
        map.forEach { (_, texture) ->
            texture.deleteTexture()
            texture.loadTexture()
        }
    }

    override fun render() {
        bulletInteractor.bullets.forEach { bullet ->
            bulletShape.draw(
                CircleShapeData(
                    vpMatrix = GameState.vpMatrix,
                    radius = 0.017,
                    translation = bullet.currentCoordinate.applyProjection(GameState.screenRatio),
                    borderWidth = 0.003,
                    textureData = TextureData(
                        textureTransformation = TextureTransformation(
                            scaleUp = 1f,
                            scale = 1f,
                            t = 0f
                        ),
                        texture = map[bullet.bulletOwner.ownerType]!!
                    )
                )
            )
        }
    }
}
