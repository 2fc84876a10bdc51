/*
 * Request body for redeeming a ticket, carrying the bar code, session token and player id as
 * required strings.
 */
package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TicketRedeemRequestApiModel(
    @param:Json(name = "BarCode") val barCode: String,
    @param:Json(name = "SessionToken") val sessionToken: String,
    @param:Json(name = "PlayerId") val playerId: String
)
