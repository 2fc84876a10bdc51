/*
 * Holds one draw result as decoded from JSON: primary, secondary and tertiary string lists plus
 * prize tier id, multiplier and draw type, all optional and null when their key is absent.
 */
package com.va.lottery.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class DrawGameResultApiModel(
  @Json(name = "primary") val primary: List<String>? = null,
  @Json(name = "secondary") val secondary: List<String>? = null,
  @Json(name = "tertiary") val tertiary: List<String>? = null,
  @Json(name = "prizeTierId") val prizeTierId: String? = null,
  @Json(name = "multiplier") val multiplier: Int? = null,
  @Json(name = "drawType") val drawType: String? = null
)
