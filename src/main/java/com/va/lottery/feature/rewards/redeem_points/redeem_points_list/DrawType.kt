package com.va.lottery.feature.rewards.redeem_points.redeem_points_list

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import com.va.lottery.R

/**
 * Where a monthly draw stands for the member: still open for entries, being drawn, or past. The
 * badge of a draw card shows [labelRes] on [color]; [buttonTextRes] is its action.
 */
enum class DrawType(@StringRes val labelRes: Int, val color: Color, @StringRes val buttonTextRes: Int) {
    FUTURE_DRAW(R.string.draw_status_upcoming, Color(0xFFFFD54F), R.string.redeem_button),
    DRAWING_IN_PROGRESS(R.string.draw_status_in_progress, Color(0xFF90CAF9), R.string.redeem_button),
    PAST_DRAW(R.string.draw_status_past, Color(0xFFE0E0E0), R.string.draw_status_view_results),
}
