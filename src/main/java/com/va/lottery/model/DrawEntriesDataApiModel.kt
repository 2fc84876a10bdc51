/*
 * Holds one page of reward draw entries with page and entry totals, mapped from snake_case JSON
 * keys.
 */
package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DrawEntriesDataApiModel(
    @Json(name = "total_pages") val totalPages: Int,
    @Json(name = "total_entries") val totalEntries: Int,
    @Json(name = "rewards") val rewards: List<RewardDrawEntryApiModel>,
)
