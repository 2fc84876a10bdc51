/*
 * Holds a balance event's amounts as strings and an integer level number.
 */
package com.syvora.sdk.model.events

import com.google.gson.annotations.SerializedName

/**
 * Unannotated properties use their own names as the JSON keys.
 */
data class BalanceEventData (
    @SerializedName("Balance") val balance : String,
    val BonusBalance : String,
    val Currency : String,
    val DisplayBalance : String,
    val DisplayBonusBalance : String,
    val DisplayRealBalance : String,
    val RealBalance : String,
    @SerializedName("CurrentLevelNumber") val currentLevelNumber: Int
)
