/*
 * Holds a logout reply: BTMID, an error code and an error message, all required and non-null.
 */
package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogoutResponseApiModel(
    @Json(name = "BTMID")
    val BTMID: String,
    @Json(name = "ErrorCode")
    val errorCode: ServiceOperationErrorCodeApiModel,
    @Json(name = "ErrorMessage")
    val errorMessage: String
)
