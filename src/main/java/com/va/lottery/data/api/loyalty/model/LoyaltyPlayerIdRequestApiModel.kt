/*
 * Request body carrying one optional player identifier, sent under the JSON key playerID.
 */
package com.va.lottery.data.api.loyalty.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoyaltyPlayerIdRequestApiModel(
    @Json(name = "playerID")
    val playerId: String? = null,
)
