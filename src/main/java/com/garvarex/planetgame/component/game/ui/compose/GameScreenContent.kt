/*
 * Draws the game screen from the rules. When an introduce level remains, it draws that level's
 * introduction, and it always draws the status content. Taps on the status area start the game
 * only while the status is NOT_STARTED. Retry, next and lose actions pass through to the status
 * content unchanged.
 */
package com.garvarex.planetgame.component.game.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.garvarex.component.gamestatus.domain.params.GameStatus
import com.garvarex.planetgame.component.game.domain.GameRules
import com.garvarex.planetgame.component.game.domain.IntroduceRules
import com.garvarex.planetgame.component.game.ui.compose.introduce.IntroduceLevel0
import com.garvarex.planetgame.component.game.ui.compose.introduce.IntroduceLevel1
import com.garvarex.planetgame.component.game.ui.compose.status.GameStatusContent

@Composable
fun GameScreenContent(
    gameRules: GameRules,
    onStartGame: () -> Unit,
    onRetry: () -> Unit,
    onNext: () -> Unit,
    onGameLose: () -> Unit
) {
    // The null check lets the smart cast reach introduceLevel, and the when covers both enum
    // entries.
    if (gameRules.introduceRules != null) {
        when (gameRules.introduceRules.introduceLevel) {
            IntroduceRules.IntroduceLevelEnum.LEVEL_0 -> IntroduceLevel0()
            IntroduceRules.IntroduceLevelEnum.LEVEL_1 -> IntroduceLevel1()
        }
    }

    // Status content is drawn whether or not an introduction is shown.
    GameStatusContent(
        modifier = setClickable(Modifier, gameRules.gameStatus, onStartGame),
        gameRules = gameRules,
        onRetry = onRetry,
        onNext = onNext,
        onGameLose = onGameLose
    )
}

/**
 * Only NOT_STARTED adds a click handler, with no indication, so the status area starts the game on
 * tap; a LOSE status, for example, returns the modifier unchanged.
 */
private fun setClickable(
    modifier: Modifier,
    gameStatus: GameStatus,
    onStart: () -> Unit
) = if (gameStatus == GameStatus.NOT_STARTED)
    modifier.then(
        modifier.clickable(
            onClick = onStart,
            indication = null,
            interactionSource = MutableInteractionSource()
        )
    )
else
    modifier


@Preview
@Composable
private fun GameScreenContentPreview() {
    // Empty rules give a LOSE status and no introduction, so the preview shows neither an
    // introduction nor a click handler.
    GameScreenContent(GameRules.empty(), {}, {}, {}, {})
}
