/*
 * Holds one page of a coupon listing: page and entry totals plus the coupon list, each null when
 * its key is absent.
 */
package com.va.lottery.data.api.loyalty.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CouponsDataApiModel(
    @Json(name = "total_pages") val totalPages: Int? = null,
    @Json(name = "total_entries") val totalEntries: Int? = null,
    @Json(name = "responses") val responses: List<CouponItemApiModel>? = null,
)
