/*
 * Moshi model of an activity's details: an optional metrics object and an optional revenue-center
 * string.
 */
package com.va.lottery.data.api.loyalty.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActivityDetailsApiModel(
    @Json(name = "sl_metrics") val slMetrics: SlMetricsApiModel?,
    @Json(name = "sl_revenue_center") val slRevenueCenter: String?
)
