/*
 * Response to a manual coupon redemption, with an optional success flag that defaults to null.
 */
package com.va.lottery.data.api.loyalty.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoyaltyCouponManualRedemptionResponse(
    @Json(name = "success") val success: Boolean? = null,
)
