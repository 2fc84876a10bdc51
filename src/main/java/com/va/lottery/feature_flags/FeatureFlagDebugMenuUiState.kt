/*
 * Describes the debug menu screen's state: still loading, loaded with per-flag statuses,
 * pending-update flag, update time and installation id, or failed with a message.
 */
package com.va.lottery.feature_flags

sealed class FeatureFlagDebugMenuUiState {
    object Loading : FeatureFlagDebugMenuUiState()
    data class Success(
        val flagStatuses: Map<FeatureFlag, FeatureFlagStatus>,
        val hasPendingUpdates: Boolean,
        val lastUpdateTime: String,
        val installationId: String
    ) : FeatureFlagDebugMenuUiState()
    data class Error(val message: String) : FeatureFlagDebugMenuUiState()
}
