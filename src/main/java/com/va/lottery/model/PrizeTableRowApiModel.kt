/*
 * Holds one prize table row: the prize as text, and the winner count and odds as integers.
 */
package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrizeTableRowApiModel(
	@Json(name = "prize")
	val prize: String,
	@Json(name = "winnerCount")
	val winnerCount: Int,
	@Json(name = "odds")
	val odds: Int
)
