/*
 * Converts between Dp and pixels with the composition's current density; both functions must be
 * called from composable code.
 */
package com.garvarex.uikit

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

@Composable
fun Dp.dpToPx(): Float {
    val density = LocalDensity.current
    // For example, 10.dp at density 2 gives 20f.
    return with(density) { this@dpToPx.toPx() }
}

@Composable
fun Float.pxToDp(): Dp {
    val density = LocalDensity.current
    return with(density) { this@pxToDp.toDp() }
}
