/*
 * Immutable replay event record with game id, standalone flag and serial number.
 */
package com.syvora.sdk.model.events

data class ReplayEventData(
    val gameId: String,
    val standalone: Boolean,
    val gameSerialNumber: String,
)
