/*
 * Moshi decodes the promotions response into this model; each @Json key maps to a nullable
 * property that stays null when its key is missing.
 */
package com.va.lottery.data.api.promos.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromosValResponseApiModel(
    @Json(name = "responseID")
    val responseId: String? = null,
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "totalResults")
    val totalResults: Int? = null,
    @Json(name = "promo")
    val promotions: List<PromotionApiModel>? = null
)
