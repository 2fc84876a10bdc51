/*
 * Bundles everything the my-rewards content needs into one immutable value: layout sizes, the
 * shared scroll state, per-tab data and the callbacks it fires.
 */
package com.va.lottery.feature.rewards.my_rewards

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.unit.Dp
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.DrawType
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.RewardItem
import coupons.CouponItem

/**
 * Either tab's data may be null, and the callbacks are stored as plain function values, so
 * equality of two states also depends on those function objects.
 */
internal data class MyRewardsContentState(
    val fractionalScaffoldHeight: Dp,
    val scrollState: ScrollState,
    val couponTabData: MyRewardsTabData.CouponTabData?,
    val drawTabData: MyRewardsTabData.DrawTabData?,
    val verticalOffset: Dp,
    val refreshList: (RewardsViewPagerTabTitles) -> Unit,
    val drawNavigationAction: (RewardItem, DrawType, Int) -> Unit,
    val couponNavigationAction: (CouponItem) -> Unit,
)
