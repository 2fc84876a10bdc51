package com.va.lottery.feature_flags

/**
 * UI states for the Feature Flag Detail screen
 */
sealed class FeatureFlagDetailUiState {
    /**
     * Loading state
     */
    object Loading : FeatureFlagDetailUiState()
    /**
     * Success state with feature flag data
     */
    data class Success(
        val featureFlag: FeatureFlag,
        val remoteValue: String?,
        val localOverride: String?,
        val pendingOverride: String?,
        val hasPendingUpdate: Boolean,
        val isOverrideEnabled: Boolean,
    ) : FeatureFlagDetailUiState()

    /**
     * Error state
     */
    data class Error(val message: String) : FeatureFlagDetailUiState()
}
