/*
 * Request body asking for a number of recent winner records for one game ID and game vertical.
 */
package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WinnersRequestApiModel(

    @Json(name = "WinnerRecordsCount")
    val winnerRecordsCount: Int,

    @Json(name = "GameID")
    val gameID: Int,

    @Json(name = "GameVertical")
    val gameVertical: String,
)
