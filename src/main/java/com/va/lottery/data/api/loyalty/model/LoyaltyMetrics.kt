/*
 * Holds three optional loyalty point figures read from JSON: the current point metric and the
 * month-to-date earned and redeemed metrics, each defaulting to null.
 */
package com.va.lottery.data.api.loyalty.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoyaltyMetrics(
    @Json(name = "point")
    val point: LoyaltyPointMetric? = null,
    @Json(name = "points_earned_mtd")
    val earnedPointsMtd: LoyaltyPointMetric? = null,
    @Json(name = "points_redeemed_mtd")
    val redeemedPointsMtd: LoyaltyPointMetric? = null,
)
