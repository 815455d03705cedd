/*
 * Runs the end-of-game check on each calculate call while the game is running. It picks the
 * regular checker in the regular step and the introduce checker otherwise. It serves as its own
 * behavior component.
 */
package com.garvarex.component.game_end.domain

import com.garvarex.component.gamestatus.domain.GameStatusInteractor
import com.garvarex.component.gamestatus.domain.params.GameStatus
import com.garvarex.component.gamestatus.domain.params.GameStep
import com.garvarex.core.game.component.BehaviorComponent
import com.garvarex.core.game.component.GameComponent

class GameEndInteractor(
    private val regularGameEndInteractor: RegularGameEndInteractor,
    private val introduceGameEndInteractor: IntroduceGameEndInteractor,
    private val gameStatusInteractor: GameStatusInteractor
) : BehaviorComponent, GameComponent {

    override val behaviorComponent: BehaviorComponent
        get() = this

    override fun calculate() {
        if (gameStatusInteractor.gameStatus == GameStatus.RUNNING) {
            // Any step other than REGULAR, not only INTRODUCE, goes to the introduce checker.
            if (gameStatusInteractor.gameStep == GameStep.REGULAR)
                regularGameEndInteractor.checkGameEnd()
            else
                introduceGameEndInteractor.checkGameEnd()

        }
    }
}
