/*
 * Lists the three known column identifiers. Each constant's @Json name and its toString give the
 * same wire string.
 */
package com.va.lottery.model

import com.squareup.moshi.Json

enum class PrizeTableColumnIdApiModel(val value: String) {
    @Json(name = "prize")
    prize("prize"),

    @Json(name = "winnerCount")
    winnerCount("winnerCount"),

    @Json(name = "odds")
    odds("odds");

    override fun toString(): String {
        return value
    }
}
