/*
 * Calls PlanetInteractor and BulletInteractor directly to test the planet rules: hit and edge
 * geometry under the screen ratio, growth capped at 100, how a shot reinforces or captures a
 * planet, and when a drag selects and fires. It also checks that the install referrer reports an
 * error when no Play Store is present. Growth happens only when the test calls calculate.
 */
package com.garvarex.planetgame

import com.garvarex.component.bullet.domain.BulletInteractor
import com.garvarex.component.coordinate.Coordinate
import com.garvarex.component.gamestatus.domain.GameStatusInteractor
import com.garvarex.component.planet.domain.PlanetData
import com.garvarex.component.planet.domain.PlanetInteractor
import com.garvarex.component.planet.domain.PlanetType
import com.garvarex.component.referrer.data.ReferrerClientRepositoryImpl
import com.garvarex.component.referrer.domain.ReferrerResult
import com.garvarex.core.game.GameState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import kotlin.math.hypot

class PlanetRulesTest : AppTest() {

    /**
     * The test's own PlanetData values keep their setup weights, so later steps look a planet up
     * by id to get its current type and weight.
     */
    private fun PlanetInteractor.find(planet: PlanetData) = planets.first { it.planetId == planet.planetId }

    @Test
    fun `touches and edges are measured on the screen, where x is stretched by the ratio`() {
        // At ratio 0.5 a weight-10 planet has a screen radius of 0.1: it reaches 0.2 along x in
        // model units but only 0.1 along y, hence the touch at x 0.19 is inside and the one at y
        // 0.11 is outside.
        GameState.screenRatio = 0.5
        val planet = planet(PlanetType.FRIEND, 0.0, 0.0, 10)
        assertTrue(planet.touchIsInside(Coordinate(0.19, 0.0)))
        assertFalse(planet.touchIsInside(Coordinate(0.0, 0.11)))

        assertEquals(Coordinate(0.2, 0.0), planet.findEdge(Coordinate(1.0, 0.0)))
        // Towards (0.5, 0.5) the edge keeps that direction, with x = y = 0.1 / sqrt(1.25), about
        // 0.0894.
        val edge = planet.findEdge(Coordinate(0.5, 0.5))
        assertEquals(0.1, hypot(edge.x * 0.5, edge.y), 1e-9)
        assertEquals(edge.x, edge.y, 1e-9)
    }

    @Test
    fun `planets other than neutral grow up to 100, and shots reinforce own planets and capture others below zero`() {
        val planets = koin<PlanetInteractor>()
        val friend = planet(PlanetType.FRIEND, -0.5, 0.0, 99)
        val enemy = planet(PlanetType.ENEMY, 0.5, 0.0, 100)
        val neutral = planet(PlanetType.NONE, 0.0, 0.5, 5)
        planets.setupLevel(listOf(friend, enemy, neutral))
        koin<GameStatusInteractor>().startGame()
        // One step grows the friend from 99 to 100, holds the enemy at 100 and leaves the neutral
        // at 5.
        planets.calculate()
        assertEquals(listOf(100, 100, 5), planets.planets.map { it.planetSize.weight })

        // A shot equal to the weight brings it to 0 without a capture; only going below zero
        // changes the owner.
        planets.onShot(neutral, PlanetType.FRIEND, 5)
        assertEquals(PlanetType.NONE to 0, planets.find(neutral).let { it.planetType to it.planetSize.weight })
        planets.onShot(planets.find(neutral), PlanetType.ENEMY, 7)
        assertEquals(PlanetType.ENEMY to 7, planets.find(neutral).let { it.planetType to it.planetSize.weight })
        // A shot on an own planet adds to its weight but never past 100.
        planets.onShot(planets.find(neutral), PlanetType.ENEMY, 200)
        assertEquals(100, planets.find(neutral).planetSize.weight)
        // A friend shot of 30 on an enemy of 100 leaves it an enemy with 70.
        planets.onShot(enemy, PlanetType.FRIEND, 30)
        assertEquals(PlanetType.ENEMY to 70, planets.find(enemy).let { it.planetType to it.planetSize.weight })
    }

    @Test
    fun `a drag selects a target only after an own planet, sends nothing without one, and only while running`() {
        val planets = koin<PlanetInteractor>()
        val bullets = koin<BulletInteractor>()
        val friend = planet(PlanetType.FRIEND, -0.5, 0.0, 30)
        val enemy = planet(PlanetType.ENEMY, 0.5, 0.0, 30)
        planets.setupLevel(listOf(friend, enemy))

        // Before startGame no drag selects anything.
        planets.onDragChanged(friend.location)
        assertTrue(planets.planets.none { it.isSelected })

        koin<GameStatusInteractor>().startGame()
        // Starting on the enemy selects nothing; the friend touched next becomes the only
        // selection.
        planets.onDragChanged(enemy.location)
        planets.onDragChanged(friend.location)
        assertEquals(listOf(true, false), planets.planets.map { it.isSelected })
        // Ending the drag on the sending planet itself fires nothing, keeps the weights and clears
        // the selection.
        bullets.onDragFinish(friend.location)
        assertTrue(bullets.bullets.isEmpty())
        assertEquals(listOf(30, 30), planets.planets.map { it.planetSize.weight })
        assertTrue(planets.planets.none { it.isSelected })

        planets.onDragChanged(friend.location)
        planets.onDragChanged(enemy.location)
        bullets.onDragFinish(enemy.location)
        // A friend of 30 sends 29 and keeps 1.
        assertEquals(29, bullets.bullets.single().power)
        assertEquals(1, planets.find(friend).planetSize.weight)
    }

    @Test
    fun `without the Play Store the install referrer is an error`() {
        // loadReferral is a suspend function, so it is run with runBlocking.
        val result = runBlocking { ReferrerClientRepositoryImpl(RuntimeEnvironment.getApplication()).loadReferral() }
        assertEquals("referrer not supported", (result as ReferrerResult.Error).e.message)
    }
}
