/*
 * Draws outlined text as two Text passes with identical text, modifier and alignment: a filled
 * pass, then a stroke-only pass in a second color.
 */
package com.garvarex.uikit

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

@Composable
fun StrokeText(
    modifier: Modifier,
    style: TextStyle,
    color: Color,
    strokeColor: Color,
    text: String,
    textAlign: TextAlign? = null
) {
    // Both Text calls are emitted as siblings into the caller's layout, so they overlap only when
    // the caller places them at the same spot, such as inside a Box.
    Text(
        text = text,
        modifier = modifier,
        textAlign = textAlign,
        style = style.copy(
            color = color,
        ),
    )

    // Stroke draws only glyph edges, 2 px wide with round joins; the miter limit has no effect
    // with round joins.
    Text(
        text = text,
        modifier = modifier,
        textAlign = textAlign,
        style = style.copy(
            color = strokeColor,
            drawStyle = Stroke(
                miter = 10f,
                width = 2f,
                join = StrokeJoin.Round
            ),
        ),
    )
}
