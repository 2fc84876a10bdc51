/*
 * One ticket line's winnings, read from the JSON key WinningAmount.
 */
package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TicketLineApiModel(
    @param:Json(name = "WinningAmount") val winningAmount: Double
)
