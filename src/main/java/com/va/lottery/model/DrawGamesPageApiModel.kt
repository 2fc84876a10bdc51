/*
 * One page of draws from a paginated listing: draws is required, while the next and previous page
 * URLs are null when their keys are absent.
 */
package com.va.lottery.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class DrawGamesPageApiModel(
  @Json(name = "draws") val draws: List<DrawGameDrawApiModel>,
  @Json(name = "nextPageUrl") val nextPageUrl: String? = null,
  @Json(name = "previousPageUrl") val previousPageUrl: String? = null
)
