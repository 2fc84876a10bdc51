package com.va.lottery.data.api.loyalty.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Loyalty member API response model
 */
@JsonClass(generateAdapter = true)
data class LoyaltyResponseApiModel(
    @Json(name = "success")
    val success: Boolean = false,
    
    @Json(name = "data")
    val memberData: LoyaltyMemberData? = null
)
