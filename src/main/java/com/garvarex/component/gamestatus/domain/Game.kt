/*
 * Holds the current game status and step as process-wide mutable state, starting at NOT_STARTED
 * and INTRODUCE.
 */
package com.garvarex.component.gamestatus.domain

import com.garvarex.component.gamestatus.domain.params.GameStatus
import com.garvarex.component.gamestatus.domain.params.GameStep

object Game {
    var gameStatus: GameStatus = GameStatus.NOT_STARTED

    var gameStep: GameStep = GameStep.INTRODUCE
}
