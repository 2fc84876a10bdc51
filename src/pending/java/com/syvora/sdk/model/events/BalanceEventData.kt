package com.syvora.sdk.model.events

/**
 * Amounts stay strings here, so no numeric parsing or rounding occurs.
 */
data class BalanceEventData (
    val Balance : String,
    val BonusBalance : String,
    val Currency : String,
    val DisplayBalance : String,
    val DisplayBonusBalance : String,
    val DisplayRealBalance : String,
    val RealBalance : String,
    val CurrentLevelNumber: Int
)
