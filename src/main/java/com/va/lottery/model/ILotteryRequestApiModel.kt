/*
 * Request body carrying one player identifier, serialized under the JSON key "PlayerID".
 */
package com.va.lottery.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class ILotteryRequestApiModel(
    @Json(name = "PlayerID") val playerID: String
)
