/*
 * Request body for a balance call, holding the player ID and session token under PascalCase JSON
 * keys.
 */
package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BalanceRequestApiModel(
    @Json(name = "PlayerID") val playerID: String,
    @Json(name = "SessionToken") val sessionToken: String
)
