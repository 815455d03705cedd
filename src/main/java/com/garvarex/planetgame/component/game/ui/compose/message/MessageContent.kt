/*
 * Shows a message string centred in a full-width card tinted with orangeTransparent. The text is
 * drawn by the uikit StrokeText in headlineMedium, with black text and a white strokeColor.
 */
package com.garvarex.planetgame.component.game.ui.compose.message

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.garvarex.planetgame.ui.theme.orangeTransparent
import com.garvarex.uikit.StrokeText

@Composable
fun MessageContent(
    modifier: Modifier = Modifier,
    message: String,
) {
    // fillMaxWidth is appended to the caller's modifier, so the card spans the available width
    // whatever modifier is passed in.
    Card(
        modifier = modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = orangeTransparent),
    ) {
        // The inner Box also fills the width, so Alignment.Center centres the text across the
        // whole card rather than at its start. The 8dp padding keeps the text off the card edges.
        Box(modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp)) {
            StrokeText(
                text = message,
                modifier = Modifier.align(Alignment.Center),
                style = MaterialTheme.typography.headlineMedium,
                color = Color.Black,
                strokeColor = Color.White,
            )
        }
    }
}

/**
 * Renders the card in the IDE preview with a sample message and the default modifier.
 */
@Preview
@Composable
private fun MessageContentPreview() {
    MessageContent(message = "psfdkoji")
}
