/*
 * Defines OK and Cancel button labels as composable lambdas with a RowScope receiver, matching a
 * button's content slot, both drawn in paletteColor19 with fixed English text rather than string
 * resources.
 */
package com.va.lottery.feature_flags

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme.ColorPalette

internal val okButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = "OK",
        color = ColorPalette.paletteColor19,
    )
}


internal val cancelButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = "Cancel",
        color = ColorPalette.paletteColor19,
    )
}
