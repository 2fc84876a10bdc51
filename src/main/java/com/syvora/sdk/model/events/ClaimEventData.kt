/*
 * Carries a claim's ID, win amount and game name, all as strings.
 */
package com.syvora.sdk.model.events

data class ClaimEventData(
		val ClaimID: String,
		val WinAmount: String,
		val GameName: String
)
