/*
 * Holds one prize tier of a game as Moshi parses it from JSON.
 */
package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter leaves altPrize null when Alt_Prize is absent, but throws when any other
 * key is missing.
 */
@JsonClass(generateAdapter = true)
data class ScratchersPrizeApiModel(
    @Json(name = "Prize_Level")
    val prizeLevel: Int,

    @Json(name = "Prize_Amount")
    val prizeAmount: Double,

    @Json(name = "Winning_Tickets_At_Start")
    val winningTicketsAtStart: Int,

    @Json(name = "Winning_Tickets_Remaining")
    val winningTicketsRemaining: Int,

    @Json(name = "Alt_Prize")
    val altPrize: String? = null
)
