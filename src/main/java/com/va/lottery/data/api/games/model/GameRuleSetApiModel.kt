/*
 * Holds a game's selection rules as received from the API: minimum and maximum selection counts
 * and low and high numbers for primary and secondary picks.
 */
package com.va.lottery.data.api.games.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is nullable with a null default, so a missing key and an explicit JSON null give the
 * same value.
 */
@JsonClass(generateAdapter = true)
data class GameRuleSetApiModel(
  @Json(name = "minPrimarySelections") val minPrimarySelections: Int? = null,
  @Json(name = "maxPrimarySelections") val maxPrimarySelections: Int? = null,
  @Json(name = "minSecondarySelections") val minSecondarySelections: Int? = null,
  @Json(name = "maxSecondarySelections") val maxSecondarySelections: Int? = null,
  @Json(name = "primarySelectionsLowNumber") val primarySelectionsLowNumber: Int? = null,
  @Json(name = "primarySelectionsHighNumber") val primarySelectionsHighNumber: Int? = null,
  @Json(name = "secondarySelectionsLowNumber") val secondarySelectionsLowNumber: Int? = null,
  @Json(name = "secondarySelectionsHighNumber") val secondarySelectionsHighNumber: Int? = null,
)
