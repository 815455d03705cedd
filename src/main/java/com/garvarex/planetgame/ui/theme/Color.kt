/*
 * Declares the app's Compose colors as ARGB constants; the three scheme colors are all opaque
 * black.
 */
package com.garvarex.planetgame.ui.theme

import androidx.compose.ui.graphics.Color

val Purple80 = Color(0xFF000000)
val PurpleGrey80 = Color(0xFF000000)
val Pink80 = Color(0xFF000000)

val orange = Color(0xFFFD8301)
val orangeDark = Color(0xFFFF5722)

val orangeTransparent = Color(0xA4FF5722)
