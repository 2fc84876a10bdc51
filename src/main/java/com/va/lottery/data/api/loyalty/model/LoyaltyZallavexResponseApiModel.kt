/*
 * Wraps a punchcard response: a success flag defaulting to false, optional punchcard data and
 * optional error text.
 */
package com.va.lottery.data.api.loyalty.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoyaltyZallavexResponseApiModel(
    @Json(name = "success")
    val success: Boolean = false,

    @Json(name = "data")
    val data: PunchcardDataApiModel? = null,

    @Json(name = "error")
    val error: String? = null
)
