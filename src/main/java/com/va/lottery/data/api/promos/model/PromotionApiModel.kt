/*
 * Moshi decodes one promotion entry into this model; dates and winningTicketsAllowed stay raw
 * strings, and each missing key leaves its property null.
 */
package com.va.lottery.data.api.promos.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotionApiModel(
    @Json(name = "promoId")
    val id: String? = null,
    @Json(name = "promoDescription")
    val description: String? = null,
    @Json(name = "promoStart")
    val promoStart: String? = null,
    @Json(name = "promoEnd")
    val promoEnd: String? = null,
    @Json(name = "drawEnd")
    val drawEnd: String? = null,
    @Json(name = "drawDate")
    val drawDate: String? = null,
    @Json(name = "dailyLimit")
    val dailyLimit: Int? = null,
    @Json(name = "winningTicketsAllowed")
    val winningTicketsAllowed: String? = null,
    @Json(name = "promoType")
    val promoType: String? = null,
    @Json(name = "ticket")
    val tickets: List<TicketApiModel>? = null
)
