package com.va.lottery.compose.detail

import androidx.compose.ui.graphics.Color

/**
 * What a detail sheet's header shows (BaseDetailModalBottomSheet): the background image, the logo
 * and the web animation over it, the text shown when the images are missing, and the colours.
 */
data class DetailBackgroundHeaderConfig(
    val backgroundImageUrl: String?,
    val logoImageUrl: String? = null,
    val webviewAnimationUrl: String? = null,
    val fallbackText: String?,
    val backgroundColor: Color,
    val textColor: Color,
)
