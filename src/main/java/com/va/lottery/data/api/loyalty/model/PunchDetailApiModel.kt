/*
 * Holds one punch detail from the loyalty API; every property is nullable and defaults to null
 * when its snake_case key is missing from the JSON.
 */
package com.va.lottery.data.api.loyalty.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PunchDetailApiModel constructor(
  @Json(name = "id") val id: Int? = null,
  @Json(name = "label") val label: String? = null,
  @Json(name = "name") val name: String? = null,
  @Json(name = "max_allowed") val maxAllowed: Int? = null,
  @Json(name = "image_url") val imageUrl: String? = null,
  @Json(name = "punches") val punches: Int? = null,
)
