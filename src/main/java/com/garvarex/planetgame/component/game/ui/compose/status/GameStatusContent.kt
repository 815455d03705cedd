/*
 * Overlays game-state feedback on the play area: a level heading, plus a centred message and a
 * bottom button chosen by the GameStatus in GameRules. The composable only reads gameRules. Button
 * taps and the loss event leave through the three callbacks, so the caller owns every state
 * change. Four previews each render one status.
 */
package com.garvarex.planetgame.component.game.ui.compose.status

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.garvarex.component.gamestatus.domain.params.GameStatus
import com.garvarex.planetgame.component.game.domain.GameRules
import com.garvarex.planetgame.component.game.ui.compose.message.MessageContent
import com.garvarex.uikit.R
import com.garvarex.uikit.StrokeText

/**
 * Composable function representing the content of the game status screen.
 *
 * @param modifier Modifier to be applied to the content.
 * @param gameRules Rules of the game.
 * @param onRetry Callback function invoked when the user chooses to retry.
 * @param onNext Callback function invoked when the user chooses to go to the next level.
 * @param onGameLose Callback function invoked when the game is lost.
 */
@Composable
fun GameStatusContent(
    modifier: Modifier = Modifier,
    gameRules: GameRules,
    onRetry: () -> Unit,
    onNext: () -> Unit,
    onGameLose: () -> Unit,
) {
    // Box stacks its children, so the heading, the message and the button each align to their own
    // edge of the full-size area.
    Box(modifier.fillMaxSize()) {
        // The heading shows in every status except RUNNING, and only once the introduction is
        // passed; for example, WIN with isIntroducePassed false shows the message and button but
        // no heading.
        if (gameRules.isIntroducePassed && gameRules.gameStatus != GameStatus.RUNNING)
            // The level number comes from totalLevelCount, passed as the format argument of the
            // level string.
            StrokeText(
                modifier = Modifier
                    .padding(top = 20.dp)
                    .align(Alignment.TopCenter),
                style = MaterialTheme.typography.headlineLarge,
                color = Color.White,
                strokeColor = Color.Black,
                text = stringResource(R.string.level, gameRules.totalLevelCount),
            )
        // Used as a statement, so RUNNING and MID_LEVEL are listed only to make clear that they
        // add nothing to the overlay.
        when (gameRules.gameStatus) {
            GameStatus.WIN -> {
                MessageContent(
                    modifier = Modifier.align(Alignment.Center),
                    message = stringResource(R.string.you_win)
                )
                // Only WIN offers onNext; the button sits 30 dp above the bottom edge.
                StatusButton(
                    modifier = Modifier
                        .padding(bottom = 30.dp)
                        .align(Alignment.BottomCenter),
                    text = stringResource(id = R.string.next),
                    onClick = onNext
                )
            }

            GameStatus.LOSE -> {
                MessageContent(
                    modifier = Modifier.align(Alignment.Center),
                    message = stringResource(R.string.you_lose)
                )
                StatusButton(
                    modifier = Modifier
                        .padding(bottom = 30.dp)
                        .align(Alignment.BottomCenter),
                    text = stringResource(id = R.string.retry),
                    onClick = onRetry
                )
                // This is called directly in the composition body, so it runs each time this
                // branch is composed or recomposed while the status stays LOSE, not only once per
                // loss.
                onGameLose()
            }

            // Before the first start, only the prompt is shown, and no click handler is attached
            // here.
            GameStatus.NOT_STARTED -> {
                MessageContent(
                    modifier = Modifier.align(Alignment.Center),
                    message = stringResource(R.string.tap_to_play)
                )
            }

            GameStatus.RUNNING -> { /*Do nothing*/
            }

            // Nothing is overlaid while the next level is set up.
            GameStatus.MID_LEVEL -> {}
        }
    }
}

/**
 * Each preview passes no-op callbacks and changes only gameStatus on GameRules.empty(), so whether
 * the heading shows depends on that default's isIntroducePassed.
 */
@Preview
@Composable
private fun PreviewGameStatusContentWin() {
    GameStatusContent(
        gameRules = GameRules.empty().copy(gameStatus = GameStatus.WIN),
        onRetry = { },
        onNext = { },
        onGameLose = { },
    )
}

@Preview
@Composable
private fun PreviewGameStatusContentLoose() {
    GameStatusContent(
        gameRules = GameRules.empty().copy(gameStatus = GameStatus.LOSE),
        onRetry = { },
        onNext = { },
        onGameLose = { },
    )
}

@Preview
@Composable
private fun PreviewGameStatusContentNotStart() {
    GameStatusContent(
        gameRules = GameRules.empty().copy(gameStatus = GameStatus.NOT_STARTED),
        onRetry = { },
        onNext = { },
        onGameLose = { },
    )
}

@Preview
@Composable
private fun PreviewGameStatusContentRunning() {
    GameStatusContent(
        gameRules = GameRules.empty().copy(gameStatus = GameStatus.RUNNING),
        onRetry = { },
        onNext = { },
        onGameLose = { },
    )
}
