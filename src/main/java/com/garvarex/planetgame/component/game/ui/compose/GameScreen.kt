/*
 * Connects the view model's rules flow to the stateless screen content and forwards each user
 * action to the view model or the caller.
 */
package com.garvarex.planetgame.component.game.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.garvarex.planetgame.component.game.ui.viewmodel.GameViewModel

@Composable
fun GameScreen(
    gameViewModel: GameViewModel,
    onNextLevel: () -> Unit,
    onGameLose: () -> Unit
) {
    // Nothing renders until the flow emits, since collection starts from null.
    gameViewModel.gameRules.collectAsState(null).value?.let {
        // Next calls the view model before the navigation callback, while lose goes straight to
        // the caller.
        GameScreenContent(
            gameRules = it,
            onStartGame = { gameViewModel.onStartGame() },
            onRetry = { gameViewModel.onRetry() },
            onNext = {
                gameViewModel.onNext()
                onNextLevel()
            },
            onGameLose = onGameLose
        )
    }
}
