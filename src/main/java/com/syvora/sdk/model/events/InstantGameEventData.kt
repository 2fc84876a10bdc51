/*
 * Immutable event record carrying bonus, game and play mode identifiers as strings.
 */
package com.syvora.sdk.model.events

data class InstantGameEventData(
    val PlayerBonusID: String,
    val gameId: String,
    val playMode: String
)
