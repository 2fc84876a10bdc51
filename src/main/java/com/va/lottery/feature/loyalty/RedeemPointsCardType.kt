package com.va.lottery.feature.loyalty

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.va.lottery.R

/**
 * The kinds of reward points can be redeemed for: a card each on the redeem screen, the list it
 * opens and the transaction screens. COUPON_CODE and MONTHLY_DRAW_DETAILS are the success screens'
 * forms of a retail coupon and a monthly draw entry. [backgroundColor] is the card's ARGB colour
 * and [imageRes] its background picture; [countOverride] replaces the description where set.
 */
enum class RedeemPointsCardType(
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int,
    @DrawableRes val iconRes: Int,
    val backgroundColor: Long,
    @DrawableRes val imageRes: Int,
    @StringRes val countOverride: Int? = null,
) {
    RETAIL_COUPON(
        R.string.redeem_card_retail_coupon_title, R.string.redeem_card_retail_coupon_description,
        R.drawable.coupon_placeholder, 0xFF8A6500, R.drawable.loyalty_coupon_card_latest
    ),
    MONTHLY_DRAW(
        R.string.redeem_card_monthly_draw_title, R.string.redeem_card_monthly_draw_description,
        R.drawable.monthly_draw, 0xFF1B4F9C, R.drawable.monthly_draw
    ),
    ONLINE_CREDIT(
        R.string.redeem_card_online_credit_title, R.string.redeem_card_online_credit_description,
        R.drawable.ic_balance_wallet, 0xFF2E7D32, R.drawable.coins
    ),
    COUPON_CODE(
        R.string.redeem_card_retail_coupon_title, R.string.redeem_card_retail_coupon_description,
        R.drawable.coupon_placeholder, 0xFF8A6500, R.drawable.loyalty_coupon_card_latest
    ),
    MONTHLY_DRAW_DETAILS(
        R.string.redeem_card_monthly_draw_title, R.string.redeem_card_monthly_draw_description,
        R.drawable.monthly_draw, 0xFF1B4F9C, R.drawable.monthly_draw, R.string.monthly_draw_my_entries_label
    ),
}
