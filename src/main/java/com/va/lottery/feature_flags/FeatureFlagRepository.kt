package com.va.lottery.feature_flags

import kotlinx.coroutines.flow.StateFlow

/**
 * Abstraction for the Feature Flags subsystem backed by Remote Config (RC).
 *
 */
interface FeatureFlagRepository {
    /**
     * Read a feature flag value.
     *
     * @param flag The feature flag to read.
     * @param freezeFlag Cache/flag freezing flag.
     * @return The typed flag value.
     */
    fun <T> readFeatureFlag(flag: FeatureFlag, freezeFlag: Boolean = true): T

    /** Time since the last RC update. */
    val timeSinceLastUpdate: StateFlow<Long>

    /**
     * Initializes Firebase Remote Config for the repository.
     */
    fun initializeFirebaseRemoteConfig()

    /**
     * Set a local override value for a flag.
     *
     * @throws FeatureFlagError.TypeMismatchError if the value does not fit the flag.
     */
    @Throws(FeatureFlagError.TypeMismatchError::class)
    fun setFlagOverrideValue(flag: FeatureFlag, value: Any?)

    /**
     * Read an override value for a flag (for debug UI).
     * @return The override value, or null if unset.
     */
    fun readOverrideValue(flag: FeatureFlag): Any?

    /**
     * Read a pending (staged) override value for a flag (for debug UI).
     * @return The pending override value, or null if unset.
     */
    fun readPendingOverrideValue(flag: FeatureFlag): Any?

    /**
     * Read the remote value for a flag from Firebase Remote Config (for debug UI).
     * @return The remote value, or null if unavailable.
     */
    fun readRemoteStoredValue(flag: FeatureFlag): Any?

    /** Whether the pending-update indicator is shown. */
    val displayPendingUpdateIndicator: StateFlow<Boolean>

    /** The current Firebase Installation ID. */
    val firebaseInstallationId: StateFlow<String?>

    /**
     * The class is sealed, so a when over FeatureFlagError is exhaustive across these three cases.
     * Extending Exception lets callers catch all of them with one clause.
     */
    sealed class FeatureFlagError : Exception() {
        // message and cause override Throwable's, so getMessage() and getCause() return these
        // values, and cause defaults to null. Being data classes, two errors with equal fields
        // compare equal.
        data class UpdateError(override val message: String, override val cause: Throwable? = null) : FeatureFlagError()
        data class FirebaseConfigError(override val message: String, override val cause: Throwable? = null) : FeatureFlagError()
        // This error carries no cause. It is the one declared by setFlagOverrideValue's @Throws.
        data class TypeMismatchError(override val message: String) : FeatureFlagError()
    }
}
