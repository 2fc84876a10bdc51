/*
 * Pairs an item name with a prize table that may be absent and defaults to null.
 */
package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrizeTableContainerApiModel(
	@Json(name = "itemName")
	val itemName: String,
	@Json(name = "prizeTable")
	val prizeTable: PrizeTableApiModel? = null
)
