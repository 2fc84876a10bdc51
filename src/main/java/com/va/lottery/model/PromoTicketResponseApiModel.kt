/*
 * Carries one promotional ticket from JSON: a numeric id, plus name, price, start and end kept as
 * raw strings, under keys matching property names.
 */
package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromoTicketResponseApiModel(
    @Json(name = "ticketId") val ticketId: Int,
    @Json(name = "ticketName") val ticketName: String,
    @Json(name = "ticketPrice") val ticketPrice: String,
    @Json(name = "promoTicketStart") val promoTicketStart: String,
    @Json(name = "promoTicketEnd") val promoTicketEnd: String
)
