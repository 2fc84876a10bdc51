/*
 * Models the loaded content of the two my-rewards tabs, each with a load state plus current and
 * past lists that may be null.
 */
package com.va.lottery.feature.rewards.my_rewards

import app.rewards.draws.DrawItem
import coupons.CouponItem

/**
 * The type parameter records each variant's item type, and the sealed hierarchy allows an
 * exhaustive when over the coupon and draw cases.
 */
sealed class MyRewardsTabData<T> {
    data class CouponTabData(
        val tabState: MyRewardsState,
        val currentList: List<CouponItem>?,
        val pastList: List<CouponItem>?
    ) : MyRewardsTabData<CouponItem>()


  data class DrawTabData(
    val tabState: MyRewardsState,
    val currentList: List<DrawItem>?,
    val pastList: List<DrawItem>?,
  ) : MyRewardsTabData<DrawItem>()
}
