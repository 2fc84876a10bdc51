/*
 * Holds the decoded "rewards" array and maps each entry to a RewardItem for the redeem-points
 * list.
 */
package com.va.lottery.data.api.loyalty.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.RewardItem

@JsonClass(generateAdapter = true)
data class RewardsDataApiModel(
    @Json(name = "rewards")
    val rewardApiModels: List<RewardApiModel>
) {
    /**
     * Keeps the array order; an empty array yields an empty list.
     */
    fun toRewardItemsList(): List<RewardItem> {
        return rewardApiModels.map { it.toRewardItem() }
    }
}
