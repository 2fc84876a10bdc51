package com.va.lottery.feature.rewards.my_rewards

import androidx.annotation.StringRes
import com.va.lottery.R

/** The tabs of my rewards: the coupons redeemed and the draw entries. */
enum class RewardsViewPagerTabTitles(@StringRes val titleRes: Int) {
    COUPONS(R.string.my_rewards_tab_coupons),
    DRAWS(R.string.my_rewards_tab_draws),
}
