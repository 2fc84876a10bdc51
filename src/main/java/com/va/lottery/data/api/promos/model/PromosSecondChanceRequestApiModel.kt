/*
 * Carries the four string values of a second-chance promo request, each optional and null by
 * default.
 */
package com.va.lottery.data.api.promos.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true) data class PromosSecondChanceRequestApiModel(
    @Json(name = "barcode") val barcode: String? = null,
    @Json(name = "promoId") val promoId: String? = null,
    @Json(name = "playerId") val playerId: String? = null,
    @Json(name = "sessionToken") val sessionToken: String? = null,
) 
{
    /**
     * Uses string templates, so each null field shows as the text null.
     */
    override fun toString(): String =
        "PromosSecondChanceRequestApiModel(barcode=${this.barcode}, promoId=${this.promoId}, playerId=${this.playerId}, sessionToken=${this.sessionToken})"
}
