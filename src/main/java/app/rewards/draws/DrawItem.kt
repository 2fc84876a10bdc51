/*
 * Pairs a redemption status with an optional reward item and its number of entries.
 */
package app.rewards.draws

import com.va.lottery.data.api.loyalty.model.RedemptionStatus
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.RewardItem

data class DrawItem(
    val status: RedemptionStatus,
    val rewardItem: RewardItem?,
    val numberOfEntries: Int,
)
