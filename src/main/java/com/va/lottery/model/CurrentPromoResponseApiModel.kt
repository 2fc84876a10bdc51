/*
 * Holds one promotion as decoded from JSON. Every field is non-null and has no default, so each
 * key must be present. The start, end and draw values and winningTicketsAllowed stay raw strings,
 * and ticket holds nested ticket models.
 */
package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CurrentPromoResponseApiModel(
    @Json(name = "promoId") val promoId: Int,
    @Json(name = "promoDescription") val promoDescription: String,
    @Json(name = "promoStart") val promoStart: String,
    @Json(name = "promoEnd") val promoEnd: String,
    @Json(name = "ticket") val ticket: List<PromoTicketResponseApiModel>,
    @Json(name = "drawStart") val drawStart: String,
    @Json(name = "drawEnd") val drawEnd: String,
    @Json(name = "drawDate") val drawDate: String,
    @Json(name = "dailyLimit") val dailyLimit: Int,
    @Json(name = "winningTicketsAllowed") val winningTicketsAllowed: String,
    @Json(name = "promoType") val promoType: String
)
