/*
 * Holds a loyalty activities response: a required success flag, plus optional data and error
 * values that both default to null.
 */
package com.va.lottery.data.api.loyalty.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoyaltyActivitiesResponseApiModel(
    @Json(name = "success") val success: Boolean,
    @Json(name = "data") val data: ActivityData? = null,
    @Json(name = "error") val error: String? = null,
)
