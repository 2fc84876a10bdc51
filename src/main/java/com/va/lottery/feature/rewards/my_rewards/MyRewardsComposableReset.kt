/*
 * When the visibility flag is false, the view model resets its selection: it nulls the index, draw
 * type, reward and coupon, then resets the redeemed-coupon status.
 */
package com.va.lottery.feature.rewards.my_rewards

import androidx.compose.runtime.MutableState
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.DrawType
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.RewardItem
import coupons.CouponItem

// Clears the selection once the sheet is hidden
internal suspend fun MyRewardsViewModel.resetWhenHidden(
    isVisible: MutableState<Boolean>,
    selectedIndex: MutableState<Int?>,
    drawType: MutableState<DrawType?>,
    selectedReward: MutableState<RewardItem?>,
    selectedCoupon: MutableState<CouponItem?>,
) {
    if (!isVisible.value) {
        selectedIndex.value = null
        drawType.value = null
        selectedReward.value = null
        selectedCoupon.value = null

        // Runs only after the four fields are nulled; if the flag is true, nothing changes.
        resetCouponRedeemed()
    }
}
