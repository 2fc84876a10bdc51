/*
 * Holds the promo history response as read from JSON and maps it to the domain PromoHistory.
 */
package com.va.lottery.data.api.promos.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import datetime.DateUtils
import promo.PromoHistory

/**
 * Wire model for [PromotionsValApi.getPromoHistory].
 */
@JsonClass(generateAdapter = true)
data class PromoHistoryResponseApiModel(
    @Json(name = "ResponseID") val responseId: Int?,
    @Json(name = "promoId") val promoId: Int?,
    @Json(name = "drawTickets") val drawTickets: Int?,
    @Json(name = "drawChances") val drawChances: Int? = null,
    @Json(name = "drawDate") val drawDate: String?,
    @Json(name = "Entries") val entries: List<PromoEntryApiModel>? = null,
    @Json(name = "Message") val message: String?,
) {
    /**
     * A missing promoId or drawTickets becomes 0, while drawChances, drawDate and entries stay
     * null when absent. responseId and message are not carried over. Each entry is converted with
     * toPromoEntry into a new ArrayList.
     */
    fun toPromoHistory(): PromoHistory = PromoHistory(
        promoId = promoId ?: 0,
        drawTickets = drawTickets ?: 0,
        drawChances = drawChances,
        drawDate = drawDate?.let { DateUtils.parseIsoDate(it) },
        entries = entries?.mapTo(ArrayList()) { it.toPromoEntry() },
    )
}
