/*
 * Bundles the game status, optional introduce rules and level count that drive the game screen.
 */
package com.garvarex.planetgame.component.game.domain

import com.garvarex.component.gamestatus.domain.params.GameStatus

data class GameRules(
    val gameStatus: GameStatus,
    val introduceRules: IntroduceRules?,
    val totalLevelCount: Long
) {
    /**
     * Null introduce rules mean no introduction remains to show.
     */
    val isIntroducePassed: Boolean
        get() = introduceRules == null

    companion object {
        fun empty() = GameRules(GameStatus.LOSE, null, 1)
    }
}
