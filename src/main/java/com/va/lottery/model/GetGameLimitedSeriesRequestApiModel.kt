/*
 * Request body carrying one required integer, serialized under the JSON key GameID.
 */
package com.va.lottery.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
@StabilityInferred(parameters = 1)
data class GetGameLimitedSeriesRequestApiModel(
    @Json(name = "GameID")
    val gameID: Int
)
