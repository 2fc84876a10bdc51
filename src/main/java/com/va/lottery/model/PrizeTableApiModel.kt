/*
 * Holds a prize table from JSON as a required list of columns and a required list of rows.
 */
package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrizeTableApiModel(
    @Json(name = "columns") val columns: List<PrizeTableColumnApiModel>,
    @Json(name = "rows") val rows: List<PrizeTableRowApiModel>,
)
