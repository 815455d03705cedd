/*
 * Defines a listener for game status events whose callbacks do nothing by default and whose
 * getters read the shared Game object rather than any state of their own.
 */
package com.garvarex.component.gamestatus.domain

import com.garvarex.component.gamestatus.domain.params.GameStatus
import com.garvarex.component.gamestatus.domain.params.GameStep

interface GameStatusComponent {
    fun gameStatus(): GameStatus = Game.gameStatus
    fun gameStep(): GameStep = Game.gameStep
    fun onStartGame() {}
    fun onStopGame() {}
    fun onGameLoose() {}
    fun onGameWin() {}
    fun onMidLevel() {}
}
