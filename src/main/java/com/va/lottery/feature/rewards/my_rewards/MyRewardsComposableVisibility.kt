package com.va.lottery.feature.rewards.my_rewards

import androidx.compose.runtime.MutableState
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.RewardItem
import coupons.CouponItem

// Shows the sheet as soon as a reward or a coupon is selected
internal suspend fun updateVisibilityForSelection(
    rewardItem: MutableState<RewardItem?>,
    couponItem: MutableState<CouponItem?>,
    isVisible: MutableState<Boolean>,
) {
    // Only ever sets true; clearing both selections here never hides the sheet.
    if (rewardItem.value != null || couponItem.value != null) isVisible.value = true
}
