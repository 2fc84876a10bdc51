/*
 * Wraps a draw-entries page with a success flag and an error message that defaults to null when
 * the key is absent.
 */
package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DrawEntriesResponseApiModel(
    @Json(name = "success") val success: Boolean,
    @Json(name = "data") val data: DrawEntriesDataApiModel,
    @Json(name = "error") val error: String? = null,
)
