/*
 * Drives game status changes. Each public transition first sets the status, whose setter copies it
 * into the shared Game object and emits it on a shared flow. The transition then notifies every
 * registered component in list order. Because the status is set before the callbacks run, a
 * component that reads gameStatus() during its callback already sees the new value.
 */
package com.garvarex.component.gamestatus.domain

import com.garvarex.component.gamestatus.domain.params.GameStatus
import com.garvarex.component.gamestatus.domain.params.GameStep
import com.garvarex.core.common.runScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class GameStatusInteractor constructor(
    private val dispatcher: CoroutineDispatcher,
    private val gameStatusComponents: List<GameStatusComponent>,
) {

    /**
     * With replay = 1, a late subscriber receives the last emitted status. Before the first
     * transition nothing is replayed, because the initial NOT_STARTED is assigned without going
     * through the setter.
     */
    private val _statusChangeFlow = MutableSharedFlow<GameStatus>(replay = 1)
    val statusChangeFlow: SharedFlow<GameStatus> = _statusChangeFlow.asSharedFlow()

    @Volatile
    private var _gameStatus: GameStatus = GameStatus.NOT_STARTED
        set(value) {
            field = value
            Game.gameStatus = value
            emitValue(value)
        }

    private var _gameStep: GameStep = GameStep.INTRODUCE
        set(value) {
            field = value
            Game.gameStep = value
        }

    val gameStatus: GameStatus get() = _gameStatus

    val gameStep: GameStep get() = _gameStep

    fun startGame() {
        _gameStatus = GameStatus.RUNNING
        gameStatusComponents.onStartGame()
    }

    fun stopGame() {
        _gameStatus = GameStatus.NOT_STARTED
        gameStatusComponents.onStopGame()
    }

    fun onGameLoose() {
        _gameStatus = GameStatus.LOSE
        gameStatusComponents.onGameLoose()
    }

    fun onGameWin() {
        _gameStatus = GameStatus.WIN
        gameStatusComponents.onGameWin()
    }

    fun onMidLevel() {
        _gameStatus = GameStatus.MID_LEVEL
        gameStatusComponents.onMidLevel()
    }

    /**
     * Unlike status changes, setting the step neither emits on the flow nor notifies components;
     * it only updates this field and Game.gameStep.
     */
    fun setGameStep(gameStep: GameStep) {
        _gameStep = gameStep
    }

    /**
     * emit is a suspending call and the setter cannot suspend, so the emission is handed to
     * runScope with the injected dispatcher instead of running inline.
     */
    private fun emitValue(gameStatus: GameStatus) {
        runScope(dispatcher) {
            _statusChangeFlow.emit(gameStatus)
        }
    }
}
