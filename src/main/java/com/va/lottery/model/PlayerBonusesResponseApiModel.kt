package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A response listing the player's bonuses.
 *
 * @property bonuses List of the player's bonuses.
 * @property BTMID BTM identifier.
 * @property errorCode Service operation error code.
 * @property errorMessage Service operation error message.
 */
@JsonClass(generateAdapter = true)
data class PlayerBonusesResponseApiModel(
    @Json(name = "Bonuses") val bonuses: List<PlayerBonusApiModel>,
    @Json(name = "BTMID") val BTMID: String,
    @Json(name = "ErrorCode") val errorCode: ServiceOperationErrorCodeApiModel,
    @Json(name = "ErrorMessage") val errorMessage: String,
)
