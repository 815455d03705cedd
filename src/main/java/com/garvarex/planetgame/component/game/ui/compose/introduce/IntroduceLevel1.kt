/*
 * Draws two outlined labels over a full-screen Box: a smaller headline near the top and a
 * half-width label in the upper-left area, with both positions given as fractions of the free
 * space.
 */
package com.garvarex.planetgame.component.game.ui.compose.introduce

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.garvarex.uikit.StrokeText
import com.garvarex.uikit.R

@Composable
fun IntroduceLevel1() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {

        StrokeText(
            modifier = Modifier
                .padding(top = 20.dp)
                .align(Alignment.TopCenter),
            style = MaterialTheme.typography.headlineLarge.copy(fontSize = 30.sp),
            color = Color.White,
            strokeColor = Color.Black,
            text = stringResource(R.string.multi_select)
        )

        StrokeText(
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .align(BiasAlignment(-0.6f, -0.55f)),
            style = MaterialTheme.typography.titleLarge,
            color = Color.Red,
            strokeColor = Color.White,
            text = stringResource(R.string.capture_enemy),
            textAlign = TextAlign.Center
        )

    }
}

@PreviewScreenSizes
@Composable
private fun IntroduceLevel1Preview() {
    IntroduceLevel1()
}
