/*
 * Holds one draw's results as decoded by Moshi, mapping the service's mixed-case JSON keys such as
 * "Winner_Location" to properties; every property defaults to null, so any key may be absent.
 */
package com.va.lottery.data.api.games.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class WinningNumbersDrawResultsResponseApiModel(
    @Json(name = "game_pick_desc") val drawType: String? = null,
    @Json(name = "Winner_Location") val winnerLocation: String? = null,
    @Json(name = "Main_prize_sum") val mainPrizeSum: BigDecimal? = null,
    @Json(name = "Add_on_bonus_sum") val addOnBonusSum: BigDecimal? = null,
    @Json(name = "Prize_Table") val prizeTable: List<WinningNumbersPrizeRowResponseApiModel>? = null,
)
