/*
 * Immutable record of loyalty level and point figures, all as integers except the level name.
 */
package com.syvora.sdk.model.events

import androidx.annotation.Keep

@Keep
data class LoyaltyEventData(
    val CurrentLevelNumber: Int,
    val CurrentPoints: Int,
    val LoyaltyLevelName: String,
    val PointsForNextLevel: Int,
    val ProgressPercentForNextLevel: Int,
    val TotalLevelPoints: Int,
    val UnredeemedLoyaltyPoints: Int,
)
