/*
 * Draws three outlined labels layered over a full-screen Box: a headline near the top and two
 * narrower labels placed at fractions of the free space, so their positions scale with screen
 * size.
 */
package com.garvarex.planetgame.component.game.ui.compose.introduce

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAbsoluteAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp

import com.garvarex.uikit.StrokeText
import com.garvarex.uikit.R

@Composable
fun IntroduceLevel0() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {

        // Padding applied before align pushes the headline 20dp below the top edge while keeping
        // it horizontally centred.
        StrokeText(
            modifier = Modifier
                .padding(top = 20.dp)
                .align(Alignment.TopCenter),
            style = MaterialTheme.typography.headlineLarge,
            color = Color.White,
            strokeColor = Color.Black,
            text = stringResource(R.string.capture_it)
        )

        StrokeText(
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .align(BiasAbsoluteAlignment(-0.5f, 0.50f)),
            style = MaterialTheme.typography.titleLarge,
            color = Color.Blue,
            strokeColor = Color.White,
            text = stringResource(R.string.you_blue),
            textAlign = TextAlign.Center
        )

        StrokeText(
            modifier = Modifier
                .fillMaxWidth(0.4f)
                .align(BiasAbsoluteAlignment(0.8f, -0.1f)),
            style = MaterialTheme.typography.titleLarge,
            color = Color.Gray,
            strokeColor = Color.White,
            text = stringResource(R.string.grey_neutral),
            textAlign = TextAlign.Center
        )

    }
}

@PreviewScreenSizes
@Composable
private fun IntroducePreview() {
    IntroduceLevel0()
}
