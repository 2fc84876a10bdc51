package com.va.lottery.data.api.loyalty.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * API response model for loyalty rewards endpoint.
 */
@JsonClass(generateAdapter = true)
data class LoyaltyRewardsResponseApiModel(
    @Json(name = "success")
    val success: Boolean,
    
    @Json(name = "data")
    val data: RewardsDataApiModel? = null,
    
    @Json(name = "error")
    val error: String? = null
)
