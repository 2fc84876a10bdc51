/*
 * One page of a challenge listing: page and entry totals read from snake_case keys, plus
 * challenges each decoded into the sealed parse-result wrapper.
 */
package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChallengesResponseDataApiModel (
  @Json (name ="total_pages") val totalPages: Int,
  @Json (name ="total_entries") val totalEntries: Int,
  @Json(name="challenges") val challenges : List<ChallengeSurveyParseResultApiModel>
)
