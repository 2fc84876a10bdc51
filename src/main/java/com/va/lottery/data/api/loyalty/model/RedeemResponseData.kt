/*
 * Carries an optional response message from the JSON key response_message, defaulting to null when
 * the key is missing.
 */
package com.va.lottery.data.api.loyalty.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class RedeemResponseData(
    @Json(name = "response_message") var responseMessage: String? = null
)
