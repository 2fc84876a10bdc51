/*
 * Models a coupons response: a required success flag, plus data and error values that are both
 * null when absent from JSON.
 */
package com.va.lottery.data.api.loyalty.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class LoyaltyCouponsResponseApiModel(
    @Json(name = "success")
    val success: Boolean,

    @Json(name = "data")
    val data: CouponsDataApiModel? = null,

    @Json(name = "error")
    val error: String? = null,
)
