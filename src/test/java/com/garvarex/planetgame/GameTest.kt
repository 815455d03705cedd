/*
 * Plays the game end to end under Robolectric through the interactors resolved with koin: a drag
 * capture, the order of levels and their SharedPreferences records, the win and loss rules, the
 * timed enemy attack and the finger hint. Game status changes after the triggering call has
 * returned, so each test polls with waitUntil instead of asserting at once. Tests that need a
 * fresh board call setupLevel with their own planets and then startGame.
 */
package com.garvarex.planetgame

import android.content.Context
import com.garvarex.component.bullet.domain.BulletInteractor
import com.garvarex.component.finger.domain.FingerInteractor
import com.garvarex.component.gamestatus.domain.GameStatusInteractor
import com.garvarex.component.gamestatus.domain.params.GameStatus
import com.garvarex.component.gamestatus.domain.params.GameStep
import com.garvarex.component.level.data.IntroduceLevelRepositoryImpl
import com.garvarex.component.level.data.RegularLevelRepositoryImpl
import com.garvarex.component.level.domain.interactor.LevelInteractor
import com.garvarex.component.planet.domain.PlanetInteractor
import com.garvarex.component.planet.domain.PlanetType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import kotlin.math.hypot

class GameTest : AppTest() {

    /**
     * A getter, not a stored value, so every read inside a waitUntil lambda sees the current
     * status.
     */
    private val status get() = koin<GameStatusInteractor>().gameStatus
    /**
     * Opens the application's SharedPreferences under the name the level repositories' constants
     * give, so the test can read or preset what they store.
     */
    private fun prefs(name: String) =
        RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE)

    @Test
    fun `a drag from the own planet onto the neutral sends a bullet that captures it and wins introduce level 0`() {
        val surface = Robolectric.buildActivity(MainActivity::class.java).setup().get().surface()
        koin<GameStatusInteractor>().startGame()
        // Introduce level 0 holds exactly these two planets, own first and neutral second, as the
        // next assertion checks.
        val (friend, neutral) = planets()
        assertEquals(listOf(PlanetType.FRIEND, PlanetType.NONE), planets().map { it.planetType })

        surface.drag(friend, neutral)
        val bullet = koin<BulletInteractor>().bullets.single()
        assertEquals(friend.planetId, bullet.bulletOwner.ownerId)
        // After the drag the sending planet is left with weight 1, and the rest of its weight
        // travels as the bullet's power.
        assertEquals(1, planets().first { it.planetId == friend.planetId }.planetSize.weight)

        waitUntil("the win") { status == GameStatus.WIN }
        val captured = planets().first { it.planetId == neutral.planetId }
        assertEquals(PlanetType.FRIEND, captured.planetType)
        // The captured planet keeps what the bullet had left over: a power of 9 against a neutral
        // of weight 4 would leave a friend of weight 5.
        assertEquals(bullet.power - neutral.planetSize.weight, captured.planetSize.weight)
        // A bullet that has landed is removed from the list.
        assertTrue(koin<BulletInteractor>().bullets.isEmpty())
    }

    @Test
    fun `the levels go introduce 0, introduce 1, regular 0, 1 and wrap after 13, kept and counted in SharedPreferences`() {
        val levelInteractor = koin<LevelInteractor>()
        val gameStatusInteractor = koin<GameStatusInteractor>()
        startLevel()
        // Each call passes the current level, lets the status move on through onMidLevel, then
        // checks the planet count and the step of the level that follows.
        fun next(planetCount: Int, step: GameStep) {
            levelInteractor.levelPassed()
            gameStatusInteractor.onMidLevel()
            waitUntil("the next level") { status == GameStatus.RUNNING }
            assertEquals(planetCount, planets().size)
            assertEquals(step, gameStatusInteractor.gameStep)
        }
        // Counts run 2, 3, 6, 9 for introduce 0, introduce 1, regular 0 and regular 1.
        assertEquals(2, planets().size)
        next(3, GameStep.INTRODUCE)
        next(6, GameStep.REGULAR)
        // Leaving the last introduce level stores the passed flag.
        assertTrue(prefs(IntroduceLevelRepositoryImpl.INTRODUCE_STORAGE_CONST)
            .getBoolean(IntroduceLevelRepositoryImpl.IS_INTRODUCE_PASSED, false))
        next(9, GameStep.REGULAR)
        // After three levelPassed calls the total reads 2.
        assertEquals(2L, levelInteractor.totalLevelCount())
        val levels = prefs(RegularLevelRepositoryImpl.LEVEL_STORAGE_CONST)
        assertEquals(1, levels.getInt(RegularLevelRepositoryImpl.LEVEL_NUMBER, -1))

        // commit writes synchronously, so the next load sees 13; passing level 13 wraps the number
        // to 0, whose board has 6 planets again.
        levels.edit().putInt(RegularLevelRepositoryImpl.LEVEL_NUMBER, 13).commit()
        next(6, GameStep.REGULAR)
        assertEquals(0, levels.getInt(RegularLevelRepositoryImpl.LEVEL_NUMBER, -1))
    }

    @Test
    fun `introduce rules wait for the neutrals, regular rules do not, and no own planet or bullet loses`() {
        val gameStatusInteractor = koin<GameStatusInteractor>()
        startLevel()
        val planetInteractor = koin<PlanetInteractor>()
        // Under the introduce step a friend beside an uncaptured neutral is not yet a win.
        planetInteractor.setupLevel(listOf(planet(PlanetType.FRIEND, 0.0, -0.5), planet(PlanetType.NONE, 0.0, 0.5)))
        Thread.sleep(200)
        assertEquals(GameStatus.RUNNING, status)

        // The same board counts as a win once the step is regular, because neutrals no longer have
        // to be taken.
        gameStatusInteractor.setGameStep(GameStep.REGULAR)
        waitUntil("the regular win") { status == GameStatus.WIN }

        // With no friend planet and no bullet in flight, the game is lost.
        planetInteractor.setupLevel(listOf(planet(PlanetType.ENEMY, 0.0, 0.5), planet(PlanetType.NONE, 0.0, -0.5)))
        gameStatusInteractor.startGame()
        waitUntil("the loss") { status == GameStatus.LOSE }
    }

    @Test
    fun `in a regular level the heaviest enemy attacks the lightest other planet after 10 seconds`() {
        // Presetting the flag makes startLevel load a regular level instead of an introduce one.
        prefs(IntroduceLevelRepositoryImpl.INTRODUCE_STORAGE_CONST).edit()
            .putBoolean(IntroduceLevelRepositoryImpl.IS_INTRODUCE_PASSED, true).commit()
        startLevel()
        val started = System.currentTimeMillis()
        val bullets = koin<BulletInteractor>()
        // The 12 s limit leaves room beyond the 10 s delay, and the next check allows 100 ms of
        // timer slack.
        waitUntil("the attack", 12_000) { bullets.bullets.isNotEmpty() }
        assertTrue(System.currentTimeMillis() - started >= 9_900)

        val bullet = bullets.bullets.single()
        val heaviestEnemy = planets().filter { it.planetType == PlanetType.ENEMY }
            .first { it.planetId == bullet.bulletOwner.ownerId }
        // The attacking enemy keeps weight 1 after firing, just as a friend does after a drag.
        assertEquals(1, heaviestEnemy.planetSize.weight)
        val lightest = planets().filter { it.planetType != PlanetType.ENEMY }.minBy { it.planetSize.weight }
        // The bullet is aimed at the edge of the lightest non-enemy planet on the side facing the
        // enemy's centre.
        assertEquals(lightest.findEdge(heaviestEnemy.centerPlanet), bullet.endCoordinate)
    }

    @Test
    fun `the finger hint moves from the own planet towards the neutral in an introduce level`() {
        startLevel()
        val (friend, neutral) = planets()
        val finger = koin<FingerInteractor>()
        // The `!!` fails the test if no hint is showing.
        fun distanceToNeutral() = finger.fingerStep!!.let {
            hypot(it.x - neutral.centerPlanet.x, it.y - neutral.centerPlanet.y)
        }
        val start = hypot(friend.centerPlanet.x - neutral.centerPlanet.x, friend.centerPlanet.y - neutral.centerPlanet.y)
        // Waits until the finger has covered at least a tenth of the way between the two centres.
        waitUntil("the finger to move") { distanceToNeutral() < start * 0.9 }

        // Past the first of two steps, a restart with one step begins the hint again.
        val gameStatusInteractor = koin<GameStatusInteractor>()
        val planetInteractor = koin<PlanetInteractor>()
        planetInteractor.setupLevel(listOf(friend, neutral, planet(PlanetType.ENEMY, 0.0, 0.5)))
        gameStatusInteractor.startGame()
        // Reads the interactor's "step" field; 1 means the hint has reached its second step.
        waitUntil("the second step") { finger.field<Int>("step") == 1 }
        planetInteractor.setupLevel(listOf(friend, neutral))
        gameStatusInteractor.startGame()
        waitUntil("the hint again") { finger.fingerStep != null }
    }
}
