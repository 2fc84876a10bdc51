/*
 * Envelope of a loyalty offers response: a required success flag plus optional offers data and
 * error text.
 */
package com.va.lottery.data.api.loyalty.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoyaltyOffersResponseApiModel(
    @Json(name = "success")
    val success: Boolean,
    @Json(name = "data")
    val data: OffersData? = null,
    @Json(name = "error")
    val error: String? = null,
)
