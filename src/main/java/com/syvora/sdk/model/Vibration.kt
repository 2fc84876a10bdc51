/*
 * Value type grouping a vibration pattern, amplitudes and repeat setting.
 */
package com.syvora.sdk.model

data class Vibration(
    val pattern: List<Long>,
    val amplitudes: List<Int>,
    val repeat: Int,
)
