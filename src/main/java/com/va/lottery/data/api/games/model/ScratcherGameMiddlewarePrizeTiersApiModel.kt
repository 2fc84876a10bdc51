/*
 * Holds one scratcher prize tier read from JSON, with Prize_Level style keys mapped onto
 * camel-case properties.
 */
package com.va.lottery.data.api.games.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable with a null default, so absent keys give null.
 */
@JsonClass(generateAdapter = true)
data class ScratcherGameMiddlewarePrizeTiersApiModel(
    @Json(name = "Prize_Level")
    val prizeLevel: Int? = null,
    @Json(name = "Prize_Amount")
    val prizeAmount: String? = null,
    @Json(name = "Alt_Prize")
    val altPrize: String? = null,
    @Json(name = "Winning_Tickets_At_Start")
    val winningTicketsAtStart: Int? = null,
    @Json(name = "Winning_Tickets_Remaining")
    val winningTicketsRemaining: Int? = null
)
