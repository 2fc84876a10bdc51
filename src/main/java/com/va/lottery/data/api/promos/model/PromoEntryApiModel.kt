/*
 * Holds one eligible promo entry as read from JSON, with every field nullable, and converts it to
 * the domain PromoEntry through toPromoEntry.
 */
package com.va.lottery.data.api.promos.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import datetime.DateUtils
import promo.PromoEntry

/**
 * Wire model for a single eligible entry within [PromoHistoryResponseApiModel].
 */
@JsonClass(generateAdapter = true)
data class PromoEntryApiModel(
    @Json(name = "promoTicketHash") val promoTicketHash: String?,
    @Json(name = "ticketNumber") val ticketNumber: String?,
    @Json(name = "gameDesc") val gameDesc: String?,
    @Json(name = "chance") val chances: Int?,
    @Json(name = "entryDate") val entryDate: String?,
) {
    /**
     * A missing ticket number becomes an empty string and a missing chance count becomes 0.
     * promoTicketHash and gameDesc are not carried over. entryDate goes to DateUtils.parseIsoDate
     * as is, null included.
     */
    fun toPromoEntry(): PromoEntry = PromoEntry(
        ticketNumber = ticketNumber.orEmpty(),
        chances = chances ?: 0,
        entryDate = DateUtils.parseIsoDate(entryDate),
    )
}
