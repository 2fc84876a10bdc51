/*
 * Describes a manual coupon redemption request in which every field is optional and defaults to
 * null, so any subset may be present.
 */
package com.va.lottery.data.api.loyalty.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoyaltyCouponManualRedemptionRequest(
    @Json(name = "access_token") val accessToken: String? = null,
    @Json(name = "offer_response_id") val offerResponse: Int? = null,
    @Json(name = "processing_status") val processingStatus: String? = null,
)
