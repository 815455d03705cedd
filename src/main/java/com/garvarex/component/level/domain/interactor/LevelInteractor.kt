/*
 * Routes level requests to the introduce source or the regular source, depending on whether the
 * introduction is stored as passed. When the status flow emits MID_LEVEL, it loads the active
 * level's planets into the planet interactor, sets the game step to match the active source, and
 * then starts the game. Every method checks the active source again instead of caching it.
 */
package com.garvarex.component.level.domain.interactor

import com.garvarex.component.gamestatus.domain.GameStatusInteractor
import com.garvarex.component.gamestatus.domain.params.GameStatus
import com.garvarex.component.gamestatus.domain.params.GameStep
import com.garvarex.component.planet.domain.PlanetData
import com.garvarex.component.planet.domain.PlanetInteractor
import com.garvarex.core.common.runScope
import com.garvarex.core.game.component.BehaviorComponent
import com.garvarex.core.game.component.GameComponent
import kotlinx.coroutines.CoroutineDispatcher

class LevelInteractor(
    private val introduceLevel: IntroduceILevelInteractor,
    private val regularLevel: RegularILevelInteractor,

    private val gameStatusInteractor: GameStatusInteractor,
    private val planetInteractor: PlanetInteractor,

    private val dispatcher: CoroutineDispatcher
) :
    BehaviorComponent, GameComponent, ILevelInteractor {

    init {
        // Restart the game with the active level set whenever the status reaches MID_LEVEL
        runScope(dispatcher) {
            // This collection runs for the lifetime of the scope started in the constructor, so
            // each MID_LEVEL emission triggers a full reload and restart.
            gameStatusInteractor.statusChangeFlow.collect {
                if (it == GameStatus.MID_LEVEL) {
                    init()
                    gameStatusInteractor.setGameStep(
                        if (introduceLevel.isIntroducePassed()) GameStep.REGULAR else GameStep.INTRODUCE
                    )
                    gameStatusInteractor.startGame()
                }
            }
        }
    }

    override val behaviorComponent: BehaviorComponent
        get() = this

    private fun activeLevel(): ILevelInteractor {
        // Because this is evaluated on every call, requests go to the regular source as soon as
        // the introduction is stored as passed.
        return if (introduceLevel.isIntroducePassed()) regularLevel else introduceLevel
    }

    override fun init() {
        // This calls getLevel on the active source, which also clears that source's pass guard so
        // the next levelPassed is counted.
        planetInteractor.setupLevel(getLevel())
        gameStatusInteractor.setGameStep(
            if (introduceLevel.isIntroducePassed()) GameStep.REGULAR else GameStep.INTRODUCE
        )
    }

    override fun getLevel(): List<PlanetData> = activeLevel().getLevel()

    override fun levelPassed() {
        activeLevel().levelPassed()
    }

    override fun totalLevelCount(): Long {
        return activeLevel().totalLevelCount()
    }

    fun isIntroducePassed(): Boolean = introduceLevel.isIntroducePassed()
}
