/*
 * Holds one prize tier from a legacy draw; every property is nullable and defaults to null, so a
 * tier decodes even when any of its keys are missing.
 */
package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class LegacyPrizeTierApiModel(
  @Json(name = "id")
  val id: String? = null,
  @Json(name = "name")
  val name: String? = null,
  @Json(name = "prizeType")
  val prizeType: String? = null,
  @Json(name = "shareAmount")
  val shareAmount: Int? = null,
  @Json(name = "shareCount")
  val shareCount: Int? = null,
)
