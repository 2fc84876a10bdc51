/*
 * Holds a decoded winning-numbers response: a numeric responseID, a message, and separate lists of
 * current and past results, each taken from the JSON key of the same name.
 */
package com.va.lottery.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class WinningNumbersResponseApiModel(
  @Json(name = "responseID")
  val responseID: Int,
  @Json(name = "message")
  val message: String,
  @Json(name = "currentResults")
  val currentResults: List<CurrentResultApiModel>,
  @Json(name = "pastResults")
  val pastResults: List<PastResultApiModel>,
)
