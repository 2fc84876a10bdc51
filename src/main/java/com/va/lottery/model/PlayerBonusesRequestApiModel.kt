package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A request for the bonuses available to the player.
 *
 * @property brandID Brand identifier.
 * @property playerID Player identifier.
 * @property sessionToken Player's session token.
 */
@JsonClass(generateAdapter = true)
data class PlayerBonusesRequestApiModel(
    @Json(name = "BrandID") val brandID: Int,
    @Json(name = "PlayerID") val playerID: String,
    @Json(name = "SessionToken") val sessionToken: String,
)
