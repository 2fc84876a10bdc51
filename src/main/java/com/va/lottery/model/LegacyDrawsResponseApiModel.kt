/*
 * Models one page of legacy draws: a required draws list plus a nextPageUrl that defaults to null.
 */
package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class LegacyDrawsResponseApiModel(
  @Json(name = "draws")
  val draws: List<LegacyDrawResponseApiModel>,
  @Json(name = "nextPageUrl")
  val nextPageUrl: String? = null,
)
