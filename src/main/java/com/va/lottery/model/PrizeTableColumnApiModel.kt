/*
 * Holds one prize table column: its identifier from a fixed enum and its display name.
 */
package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrizeTableColumnApiModel(
	@Json(name = "id")
	val id: PrizeTableColumnIdApiModel,
	@Json(name = "name")
	val name: String
)
