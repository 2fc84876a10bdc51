package com.va.lottery.feature.rewards.points_history

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import app.theme.ColorPalette
import com.va.lottery.R

/** Where a points history request stands; the status row keys on the ordinal (spinner, error, none). */
enum class PointsHistoryState {
    LOADING,
    ERROR,
    SUCCESS,
}

/** How an activity row looks: points earned, spent on a reward, or expired. */
enum class ActivityTypeUIModel(
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
    val titleColor: Color,
    val amountColor: Color,
) {
    EARNED(R.drawable.coin_filled, R.string.points_activity_earned, ColorPalette.paletteColor01, ColorPalette.paletteColor19),
    REWARDED(R.drawable.ic_reward_draw_entry, R.string.points_activity_rewarded, ColorPalette.paletteColor01, ColorPalette.paletteColor01),
    EXPIRED(R.drawable.coin_empty, R.string.points_activity_expired, ColorPalette.paletteColor04, ColorPalette.paletteColor04),
}
