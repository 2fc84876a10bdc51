package com.va.lottery.data.api.promos.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Wire model for the promo history request body.
 * POST [PromotionsValApi.getPromoHistory]
 */
@JsonClass(generateAdapter = true)
data class PromoHistoryRequestApiModel(
    @Json(name = "promoId") val promoId: String? = null,
    @Json(name = "playerId") val playerId: String? = null,
    @Json(name = "sessionToken") val sessionToken: String? = null,
)
