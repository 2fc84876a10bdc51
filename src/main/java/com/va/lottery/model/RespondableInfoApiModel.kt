/*
 * Holds a boolean value with a code and message, all required; Moshi generates its JSON adapter.
 */
package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RespondableInfoApiModel(
    @Json(name = "value")
    val value: Boolean,
    @Json(name = "code")
    val code: String,
    @Json(name = "message")
    val message: String
)
