package com.va.lottery.data.api.loyalty.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Loyalty summary API response model
 */
@JsonClass(generateAdapter = true)
data class LoyaltySummaryResponseApiModel(
    @Json(name = "success")
    val success: Boolean = false,

    @Json(name = "data")
    val loyaltyData: LoyaltyData? = null
)
