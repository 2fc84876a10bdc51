/*
 * Holds the three required fields of a password reset reply, each mapped by @Json to its JSON
 * name.
 */
package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PasswordResetResponseApiModel(
    @Json(name = "BTMID")
    val BTMID: String,
    @Json(name = "ErrorCode")
    val errorCode: ServiceOperationErrorCodeApiModel,
    @Json(name = "ErrorMessage")
    val errorMessage: String,
)
