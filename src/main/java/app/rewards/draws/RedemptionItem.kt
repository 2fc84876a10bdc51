/*
 * Holds an optional id, redemption status and reward item, each null when not passed.
 */
package app.rewards.draws

import com.va.lottery.data.api.loyalty.model.RedemptionStatus
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.RewardItem

data class RedemptionItem(
    val id: Int? = null,
    val redemptionStatus: RedemptionStatus? = null,
    val rewardItem: RewardItem? = null,
)
