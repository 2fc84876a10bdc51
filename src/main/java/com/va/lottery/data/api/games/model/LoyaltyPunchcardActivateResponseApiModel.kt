/*
 * Holds a success flag, which is false when absent, and an optional error message, which is null
 * when absent.
 */
package com.va.lottery.data.api.games.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoyaltyPunchcardActivateResponseApiModel(
  @param:Json(name = "success") val success: Boolean = false,
  @param:Json(name = "error") val error: String? = null
)
