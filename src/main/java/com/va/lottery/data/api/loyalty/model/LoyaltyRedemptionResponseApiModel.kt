/*
 * Maps a redemption response for the domain: it turns the status text into a RedemptionStatus and
 * converts the nested reward when building a RedemptionItem.
 */
package com.va.lottery.data.api.loyalty.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.rewards.draws.RedemptionItem

@JsonClass(generateAdapter = true)
data class LoyaltyRedemptionResponseApiModel(
    @Json(name = "id")
    val id: Int? = null,

    @Json(name = "redemption_status")
    val redemptionStatus: String? = null,

    @Json(name = "reward")
    val rewardItem: RewardApiModel? = null
) {

    /**
     * The status is lowercased before matching, so "Pending" and "PENDING" both match. A missing
     * or unknown status gives null. The value is computed once, at construction.
     */
    val redemptionType: RedemptionStatus? = run {
        when (redemptionStatus?.lowercase()) {
            "pending" -> RedemptionStatus.PENDING
            "completed" -> RedemptionStatus.COMPLETED
            else -> null
        }
    }

    /**
     * Converts this API model to a redemption item
     */
    fun toRedemptionItem() = RedemptionItem(
        id,
        redemptionType,
        rewardItem?.toRewardItem()
    )
}
