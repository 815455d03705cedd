package com.garvarex.component.gamestatus.domain.params

/**
 * Lists the game states that GameStatusInteractor sets, emits and reports to components.
 */
enum class GameStatus {
    RUNNING,
    LOSE,
    WIN,
    NOT_STARTED,
    MID_LEVEL
}
