/*
 * Holds a JSON response whose keys are mapped to differently spelled properties through @Json.
 * Every property is nullable and defaults to null, so any key may be missing or null without
 * failing the parse.
 */
package com.va.lottery.data.api.tickets.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BarcodeValidationWithLoyaltyResponseApiModel(
    @Json(name = "Error") val error: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "winner") val winStatus: Boolean? = null,
    @Json(name = "LoyaltyMessage") val loyaltyMessage: String? = null,
    @Json(name = "Amount") val prizeValueAmount: String? = null,
    @Json(name = "claimable") val claimable: Boolean? = null,
    @Json(name = "prizes") val prizes: List<Prize>? = null,
    @Json(name = "IGTresultCode") val igtResultCode: String? = null,
    @Json(name = "loyaltyINFO") val loyaltyInfo: LoyaltyScanInfoResponse? = null,
)
