package com.va.lottery.feature.loyalty

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.va.lottery.R

/** The two cards of the rewards tab: earn points and redeem points ([backgroundColor] is ARGB). */
enum class RewardCardType(
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int,
    val backgroundColor: Long,
    @DrawableRes val imageRes: Int,
) {
    EARN_POINTS(R.string.reward_card_earn_points_title, R.string.reward_card_earn_points_description, 0xFF8A6500, R.drawable.challenge_coins),
    REDEEM_POINTS(R.string.redeem_points, R.string.reward_card_redeem_points_description, 0xFF1B4F9C, R.drawable.pot_golden),
}
