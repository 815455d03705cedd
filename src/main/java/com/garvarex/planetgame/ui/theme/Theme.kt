/*
 * Wraps composable content in a Material 3 theme whose dark color scheme has a transparent
 * background, so whatever lies behind it shows through.
 */
package com.garvarex.planetgame.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

private val DarkColorScheme = darkColorScheme(
    primary = Purple80,
    secondary = PurpleGrey80,
    tertiary = Pink80,
    background = Color.Transparent
)

@Composable
fun PlanetGameTheme(
    content: @Composable () -> Unit
) {
    // The dark scheme is applied on every call; neither a light scheme nor the system dark-mode
    // setting is consulted.
    MaterialTheme(
        colorScheme = DarkColorScheme,
        typography = Typography,
        content = content
    )
}
