package com.va.lottery.data.api.loyalty.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data class representing tier information from the loyalty API response
 */
@JsonClass(generateAdapter = true)
data class TierData(
    @Json(name = "current_tier")
    val currentTier: CurrentTier? = null,
    @Json(name = "tiers")
    val tiers: List<TierInfo>? = null,
)
