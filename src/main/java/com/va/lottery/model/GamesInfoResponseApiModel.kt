/*
 * Holds a decoded games-info response: the game list, a BTMID string, and an error code with its
 * message, all four required as non-null JSON values.
 */
package com.va.lottery.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
@StabilityInferred(parameters = 0)
data class GamesInfoResponseApiModel(
    @Json(name = "Games")
    val games: List<GameInfoApiModel>,
    @Json(name = "BTMID")
    val BTMID: String,
    @Json(name = "ErrorCode")
    val errorCode: ServiceOperationErrorCodeApiModel,
    @Json(name = "ErrorMessage")
    val errorMessage: String
)
