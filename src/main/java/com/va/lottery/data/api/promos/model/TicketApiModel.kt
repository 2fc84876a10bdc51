/*
 * Holds one ticket entry of a promotion; every property is nullable with a null default, and @Json
 * maps each one to a differently named JSON key.
 */
package com.va.lottery.data.api.promos.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TicketApiModel(
    @Json(name = "ticketId") val id: String? = null,
    @Json(name = "ticketName") val name: String? = null,
    @Json(name = "ticketPrice") val price: String? = null,
    @Json(name = "promoTicketStart") val promoStart: String? = null,
    @Json(name = "promoTicketEnd") val promoEnd: String? = null,
)
