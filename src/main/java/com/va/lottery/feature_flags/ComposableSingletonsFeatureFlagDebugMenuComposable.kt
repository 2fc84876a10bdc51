/*
 * Holds one overflow-menu icon composable in a top-level val so the same lambda is reused; it
 * draws the feature-flag overflow drawable tinted with paletteColor19 and labelled with the common
 * "more" string for accessibility.
 */
package com.va.lottery.feature_flags

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.ColorPalette
import com.va.lottery.R

internal val overflowMenuIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.feature_flag_overflow_menu),
        contentDescription = stringResource(R.string.common_more),
        tint = ColorPalette.paletteColor19,
    )
}
