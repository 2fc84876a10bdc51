/*
 * Wraps a rewards call result: a success flag, an optional redemption list and optional error
 * text, defaulting to false and null.
 */
package com.va.lottery.data.api.loyalty.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class MyRewardsApiResponse(
    val success: Boolean = false,
    val data: List<LoyaltyRedemptionResponseApiModel>? = null,
    val error: String? = null
)
