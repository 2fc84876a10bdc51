/*
 * Holds the "offers" JSON array as OfferItem values; null when absent.
 */
package com.va.lottery.data.api.loyalty.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OffersData(
    @Json(name = "offers") val offers: List<OfferItem>? = null,
)
