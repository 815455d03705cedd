/*
 * Provides an orange button with a 3dp orangeDark border and a black titleLarge label. Clicks go
 * straight to the caller's onClick lambda, with no state kept here. The preview shows it inside a
 * full-width Box with an empty click handler.
 */
package com.garvarex.planetgame.component.game.ui.compose.status

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.garvarex.planetgame.ui.theme.orange
import com.garvarex.planetgame.ui.theme.orangeDark

@Composable
fun StatusButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    text: String,
) {
    // The BorderStroke holds only constant values, so every StatusButton gets the same 3dp
    // orangeDark outline.
    val outlineStroke = BorderStroke(
        width = 3.dp,
        color = orangeDark,
    )
    // Only containerColor is overridden, so the disabled and content colours keep their
    // ButtonDefaults values from the current theme.
    Button(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(
            containerColor = orange,
        ),
        border = outlineStroke
    ) {
        // Copying titleLarge with Color.Black puts the label colour in the style itself. Text then
        // uses black instead of the button's content colour.
        Text(
            text = text,
            style = MaterialTheme.typography.titleLarge.copy(color = Color.Black),
        )
    }
}


@Preview
@Composable
private fun StatusButtonPreview() {
    Box(modifier = Modifier.fillMaxWidth()) {
        StatusButton(
            onClick = { },
            text = "Next"
        )
    }
}
