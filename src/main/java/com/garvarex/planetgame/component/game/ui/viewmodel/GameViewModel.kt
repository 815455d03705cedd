/*
 * Keeps one GameRules snapshot for the game screen, combining the current game status with level
 * data from the level interactor. The snapshot starts as NOT_STARTED. It is replaced each time the
 * status interactor's change flow emits. Screen actions go the other way: start, retry, next and
 * stop requests are forwarded to the status interactor, whose flow then updates the snapshot.
 * Introduce rules are present only while the level interactor reports the introduction as not
 * passed.
 */
package com.garvarex.planetgame.component.game.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garvarex.component.gamestatus.domain.GameStatusInteractor
import com.garvarex.component.gamestatus.domain.params.GameStatus
import com.garvarex.component.level.domain.interactor.LevelInteractor
import com.garvarex.planetgame.component.game.domain.GameRules
import com.garvarex.planetgame.component.game.domain.IntroduceRules
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class GameViewModel(
    private val gameStatusInteractor: GameStatusInteractor,
    private val levelInteractor: LevelInteractor
): ViewModel() {

    /**
     * Backing state that holds the latest snapshot, so new collectors receive it at once and the
     * WIN branch can reuse the previous introduceRules.
     */
    private val _gameRules = MutableStateFlow(
        GameRules(
            gameStatus = GameStatus.NOT_STARTED,
            totalLevelCount = levelInteractor.totalLevelCount(),
            introduceRules = getIntroduceRules()
        )
    )
    /**
     * Read-only view for the UI, so only this class can emit.
     */
    val gameRules: SharedFlow<GameRules> = _gameRules.asSharedFlow()

    init {
        // Collection runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            with(gameStatusInteractor) {
                statusChangeFlow.collect { status ->
                    if (status == GameStatus.WIN) {
                       // On WIN the current introduceRules is carried over and only status and
                       // totalLevelCount are refreshed. Every other status rebuilds the introduce
                       // rules from the level interactor.
                       _gameRules.emit(
                           _gameRules.value.copy(
                               gameStatus = status,
                               totalLevelCount = levelInteractor.totalLevelCount()
                           )
                       )
                    } else {
                        _gameRules.emit(
                            GameRules(
                                gameStatus = status,
                                totalLevelCount = levelInteractor.totalLevelCount(),
                                introduceRules = getIntroduceRules()
                            )
                        )
                    }
                }
            }
        }
    }

    fun onStartGame() {
        gameStatusInteractor.startGame()
    }

    /**
     * Retry and next both move the status to mid-level, so the status flow cannot tell them apart.
     */
    fun onRetry() {
        gameStatusInteractor.onMidLevel()
    }

    fun onNext() {
        gameStatusInteractor.onMidLevel()
    }

    /**
     * Stop is skipped once the status is WIN or LOSE, so an end-of-game status is not replaced by
     * stopGame.
     */
    fun onStopGame() {
        if (
            gameStatusInteractor.gameStatus != GameStatus.WIN
            && gameStatusInteractor.gameStatus != GameStatus.LOSE
        ) {
            gameStatusInteractor.stopGame()
        }
    }

    private fun getIntroduceRules(): IntroduceRules? {
        val isIntroducePassed = levelInteractor.isIntroducePassed()
        if (isIntroducePassed) {
            return null
        }
        // The total level count is the value looked up in the enum, and the !! throws
        // NullPointerException when no entry matches it.
        val introduceLevel = IntroduceRules.IntroduceLevelEnum.fromLevelInt(
            level = levelInteractor.totalLevelCount()
        )
        return IntroduceRules(
            introduceLevel = introduceLevel!!
        )
    }
}
