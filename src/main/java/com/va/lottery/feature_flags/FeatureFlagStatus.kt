/*
 * Holds a flag's values as text for display, where a null field means that value is absent.
 */
package com.va.lottery.feature_flags

data class FeatureFlagStatus(
    val remoteValue: String?,
    val localOverride: String?,
    val currentValue: String?,
    val pendingValue: String?
) {
    fun hasOverride(): Boolean = localOverride != null
    fun hasPendingValue(): Boolean = pendingValue != null
}
