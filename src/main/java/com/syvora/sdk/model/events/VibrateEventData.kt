/*
 * Holds a vibration pattern, strength and repeat count, defaulting to [1000], 5 and 1.
 */
package com.syvora.sdk.model.events

data class VibrateEventData(
    val pattern: List<Long> = listOf(1000L),
    val strength: Int = 5,
    val repeat: Int = 1
)
