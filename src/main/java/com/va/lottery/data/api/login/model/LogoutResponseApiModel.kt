/*
 * Response body whose ErrorCode JSON key maps to an optional String that defaults to null.
 */
package com.va.lottery.data.api.login.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class LogoutResponseApiModel(
    @param:Json(name = "ErrorCode") val errorCode: String? = null,
)
