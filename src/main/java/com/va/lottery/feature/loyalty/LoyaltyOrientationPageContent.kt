package com.va.lottery.feature.loyalty

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.va.lottery.R

/**
 * The pages of the loyalty orientation pager, in order. The outline button leaves the first page
 * and goes back on the others; the filled button goes forward and finishes on the last page.
 */
enum class LoyaltyOrientationPageContent(
    @DrawableRes val imageRes: Int,
    val imageSize: Dp,
    @StringRes val titleRes: Int,
    @StringRes val bodyRes: Int,
    @StringRes val outlineButtonRes: Int,
    @StringRes val filledButtonRes: Int,
) {
    WELCOME(R.drawable.loyalty_featured, 240.dp, R.string.loyalty_orientation_welcome_title,
        R.string.loyalty_orientation_welcome_body, R.string.loyalty_orientation_skip, R.string.loyalty_orientation_next),
    SCAN(R.drawable.ic_scan_ticket, 200.dp, R.string.loyalty_orientation_scan_title,
        R.string.loyalty_orientation_scan_body, R.string.loyalty_orientation_back, R.string.loyalty_orientation_next),
    REDEEM_POINTS(R.drawable.ca_image_gift, 240.dp, R.string.loyalty_orientation_redeem_title,
        R.string.loyalty_orientation_redeem_body, R.string.loyalty_orientation_back, R.string.loyalty_orientation_start);

    companion object {
        val pages: List<LoyaltyOrientationPageContent> = entries
    }
}

/** A page move the orientation buttons ask the pager for. */
enum class PageChange {
    NONE,
    NEXT,
    PREVIOUS,
}
