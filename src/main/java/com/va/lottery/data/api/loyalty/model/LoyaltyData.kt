/*
 * Holds a loyalty summary: member, metrics, tier and badge data plus two point amounts. Every
 * property is a nullable var that defaults to null, so any key may be missing from JSON and any
 * value can be changed after parsing.
 */
package com.va.lottery.data.api.loyalty.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class LoyaltyData(
    @Json(name = "member")
    var member: MemberData? = null,

    @Json(name = "metrics")
    var metrics: LoyaltyMetrics? = null,

    @Json(name = "points_expiring_next_month")
    var pointsExpiringNextMonth: Double? = null,

    @Json(name = "val_points_in_progression")
    var pointsInProgression: Double? = null,

    @Json(name = "tier")
    var tier: TierData? = null,

    @Json(name = "badges")
    var badges: List<BadgeData>? = null
)
