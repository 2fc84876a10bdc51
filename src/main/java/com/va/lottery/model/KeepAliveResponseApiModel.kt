/*
 * Holds a keep-alive response read from the JSON keys "BTMID", "ErrorCode" and "ErrorMessage". All
 * three are non-null with no defaults, so every key must be present.
 */
package com.va.lottery.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class KeepAliveResponseApiModel(
    @Json(name = "BTMID")
    val BTMID: String,
    @Json(name = "ErrorCode")
    val errorCode: ServiceOperationErrorCodeApiModel,
    @Json(name = "ErrorMessage")
    val errorMessage: String
)
