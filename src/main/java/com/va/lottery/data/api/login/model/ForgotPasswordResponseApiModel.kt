/*
 * Response body whose ErrorCode and ErrorMessage JSON keys map to optional fields that default to
 * null when absent.
 */
package com.va.lottery.data.api.login.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class ForgotPasswordResponseApiModel(
    @param:Json(name = "ErrorCode") val errorCode: Int? = null,
    @param:Json(name = "ErrorMessage") val errorMessage: String? = null,
)
