/*
 * Request body for the loyalty validation call; omitted values default to empty strings rather
 * than null, so every property is non-null.
 */
package com.va.lottery.data.api.tickets.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BarcodeValidationWithLoyaltyRequestApiModel(
    @Json(name = "access_token") val cheetahAccessToken: String = "",
    @Json(name = "playerID") val playerId: String = "",
    @Json(name = "barcode") val barcode: String = "",
)
