/*
 * Holds a list of draw details and a nextPageUrl string from JSON, both nullable and null when
 * absent.
 */
package com.va.lottery.data.api.games.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WinningNumbersValResponseApiModel(
    @Json(name = "nextPageUrl")
    val nextPageUrl: String? = null,
    @Json(name = "draws")
    val drawDetails: List<WinningNumbersDrawDetailsApiModel>? = null
)
