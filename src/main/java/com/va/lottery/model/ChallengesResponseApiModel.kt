/*
 * Top-level response body: a success flag plus a data object, and both are required when parsed.
 */
package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChallengesResponseApiModel (
  @Json(name ="success") val success: Boolean,
  @Json(name ="data") val data: ChallengesResponseDataApiModel,
)
