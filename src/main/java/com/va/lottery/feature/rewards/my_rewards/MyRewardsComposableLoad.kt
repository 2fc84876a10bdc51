/*
 * Calls the draws, reward points, loyalty session and coupon loaders in that order.
 */
package com.va.lottery.feature.rewards.my_rewards

internal suspend fun MyRewardsViewModel.loadMyRewards() = run {
    getMyDrawsList()
    getRewardPoints()
    observeLoyaltySession()
    getMyCouponsList()
}
