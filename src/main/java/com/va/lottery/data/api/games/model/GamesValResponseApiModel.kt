/*
 * Moshi response body for the active-games call. Every field is nullable and defaults to null, so
 * absent JSON keys leave nulls.
 */
package com.va.lottery.data.api.games.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GamesValResponseApiModel(
    @Json(name = "responseID") val responseId: Int? = null,
    @Json(name = "message") val message: String? = null,
    @Json(name = "totalResults") val totalResults: Int? = null,
    @Json(name = "games") val games: List<VALGameDetailsApiModel>? = null,
)
