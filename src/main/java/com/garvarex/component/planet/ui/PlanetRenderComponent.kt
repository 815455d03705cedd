/*
 * Draws every planet as a textured circle with its weight printed on top, using OpenGL textures
 * that are loaded once and reloaded when the screen changes. init must run first to fill both
 * texture maps. render then builds a PlanetComponentData snapshot from GameState and the
 * interactor's planets, and draw picks each planet's background by type and its label by weight.
 * The circle and rectangle shapes come from Koin injection.
 */
package com.garvarex.component.planet.ui

import com.garvarex.planetgame.R
import android.content.Context
import android.graphics.Paint

import com.garvarex.component.opengl.core.shape.circle.CircleShape
import com.garvarex.component.opengl.core.shape.circle.CircleShapeData
import com.garvarex.component.opengl.core.shape.rectangle.RectangleShape
import com.garvarex.component.opengl.core.shape.rectangle.RectangleShapeData
import com.garvarex.component.opengl.core.texture.DrawableTexture
import com.garvarex.component.opengl.core.texture.TextTexture
import com.garvarex.component.opengl.core.texture.Texture
import com.garvarex.component.opengl.core.texture.param.TextureData
import com.garvarex.component.opengl.core.texture.param.TextureTransformation
import com.garvarex.component.planet.domain.PlanetInteractor
import com.garvarex.component.planet.domain.PlanetType
import com.garvarex.core.game.GameState
import com.garvarex.core.game.component.RenderComponent

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PlanetRenderComponent(
    private val context: Context,
    private val planetInteractor: PlanetInteractor,
) : RenderComponent, KoinComponent {

    /**
     * Holds one background texture per planet type, filled in loadTextures; draw fails on its null
     * assertion for any type not stored here.
     */
    private val textures: MutableMap<PlanetType, Texture> = mutableMapOf()
    /**
     * Keyed by the number the label shows, so a planet of weight 42 looks up key 42 and gets the
     * text "42".
     */
    private val textTextures: MutableMap<Int, TextTexture> = mutableMapOf()
    private val rectangleShape: RectangleShape by inject()
    private val planetShape: CircleShape by inject()


    override fun init() {
        loadTextures()
    }

    /**
     * Deletes and reloads each stored texture in place, keeping the same objects and keys; before
     * init both maps are empty and this does nothing.
     */
    override fun onScreenChanged() {
        textures.values.forEach {
            it.deleteTexture()
            it.loadTexture()
        }
        textTextures.values.forEach {
            it.deleteTexture()
            it.loadTexture()
        }
    }

    /**
     * Builds a fresh snapshot on each call, so changes to GameState or to the interactor's planet
     * list appear on the next render.
     */
    override fun render() {
        draw(
            PlanetComponentData(
                vpMatrix = GameState.vpMatrix,
                ratio = GameState.screenRatio,
                planets = planetInteractor.planets
            )
        )
    }

    private fun loadTextures() {
        textures[PlanetType.ENEMY] =
            DrawableTexture(context, R.drawable.background_enemy_planet).apply {
                loadTexture()
            }
        textures[PlanetType.NONE] =
            DrawableTexture(context, R.drawable.background_none_planet).apply {
                loadTexture()
            }
        textures[PlanetType.FRIEND] =
            DrawableTexture(context, R.drawable.background_friend_planet).apply {
                loadTexture()
            }
        // Pre-rendered labels for planet weights 0..100
        (0..100).forEach {
            // Each label is loaded as soon as it is created, so 101 text textures exist after
            // init.
            textTextures[it] = TextTexture(
                it.toString(), 150F, Paint.Align.CENTER, strokeWidth = 5F
            ).apply {
                loadTexture()
            }
        }
    }

    /**
     * For each planet, the circle is drawn before its label, and both use drawPosition projected
     * with the current screen ratio.
     */
    private fun draw(data: PlanetComponentData) {
        // A selected planet gets a border width of 0.01; any other planet gets 0.0, which means no
        // border.
        data.planets.forEach { planet ->
            planetShape.draw(
                CircleShapeData(
                    vpMatrix = GameState.vpMatrix,
                    radius = planet.planetSize.radius,
                    translation = planet.drawPosition.applyProjection(GameState.screenRatio),
                    borderWidth = if (planet.isSelected) .01 else 0.0,
                    textureData = TextureData(
                        textures[planet.planetType]!!,
                        TextureTransformation(0F, 0.5F, 0.5F)
                    )
                )
            )
            // The label fills a square whose side equals the planet's diameter; a weight outside
            // 0..100 has no entry, so the null assertion throws.
            rectangleShape.draw(
                RectangleShapeData(
                    vpMatrix = data.vpMatrix,
                    texture = textTextures[planet.planetSize.weight]!!,
                    coordinate = planet.drawPosition.applyProjection(GameState.screenRatio),
                    width = planet.planetSize.diameter,
                    height = planet.planetSize.diameter,
                )
            )

        }
    }
}
