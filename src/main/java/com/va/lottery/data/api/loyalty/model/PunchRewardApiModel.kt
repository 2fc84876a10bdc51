/*
 * Holds one punch reward from the API, mapping snake_case prize keys onto nullable properties that
 * default to null; Moshi generates its adapter.
 */
package com.va.lottery.data.api.loyalty.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PunchRewardApiModel(
  @Json(name = "id") val id: Int? = null,
  @Json(name = "punches") val punches: Int? = null,
  @Json(name = "prize_name") val prizeName: String? = null,
  @Json(name = "prize_description") val prizeDescription: String? = null,
  @Json(name = "prize_id") val prizeId: Int? = null,
  @Json(name = "prize_type") val prizeType: String? = null,

  )
