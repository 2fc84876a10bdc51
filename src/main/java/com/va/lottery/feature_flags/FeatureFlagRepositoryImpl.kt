/*
 * Keeps feature flag values in step between Firebase Remote Config and a local DataStore, and
 * publishes three state flows: a pending-update indicator, the installation ID and the time of the
 * last update. initializeFirebaseRemoteConfig must run first. It resets local overrides if that
 * was requested, sets fetch settings and defaults, starts a fetch and activate, and then registers
 * a real-time update listener. Remote values reach each flag through handleFirebaseUpdate, and
 * reads prefer a local override over the stored remote value. After most changes,
 * checkForPendingUpdateDisplay recomputes the indicator.
 */
package com.va.lottery.feature_flags

import com.google.firebase.Firebase
import com.google.firebase.installations.installations
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import android.util.Log
import app.util.random.DataStore
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class FeatureFlagRepositoryImpl(
    private val datastore: DataStore) : FeatureFlagRepository {

    // Lazy-initialized Firebase Remote Config instance
    internal val firebaseRemoteConfig: FirebaseRemoteConfig by lazy {
        Firebase.remoteConfig
    }
    /**
     * Stays false until the first pending-update check runs.
     */
    private val _displayPendingUpdateIndicator = MutableStateFlow(false)
    override val displayPendingUpdateIndicator: StateFlow<Boolean> = _displayPendingUpdateIndicator.asStateFlow()

    private val _firebaseInstallationId = MutableStateFlow("")
    override val firebaseInstallationId: StateFlow<String> = _firebaseInstallationId.asStateFlow()

    /**
     * Holds 0 until the first fetch or real-time activation finishes.
     */
    private val _timeSinceLastUpdate = MutableStateFlow<Long>(0)
    override val timeSinceLastUpdate: StateFlow<Long> = _timeSinceLastUpdate.asStateFlow()

    // ------ Initialization Methods ------

    override fun initializeFirebaseRemoteConfig() {
        // The steps run in this order so defaults are set before the fetch starts and the listener
        // is added after it. Only exceptions thrown synchronously land in the catch; failures of
        // the asynchronous tasks are handled in their own listeners.
        try {
            checkForLocalOverrideReset()
            configureFirebaseRemoteConfig()
            fetchAndActivateConfig()
            setupConfigUpdateListener()
        } catch (e: Exception) {
            logError("Error initializing Firebase Remote Config + ${e.message}")
            throw FeatureFlagRepository.FeatureFlagError.FirebaseConfigError(
                "Failed to initialize Firebase Remote Config: ${e.message}",
                e
            )
        }
    }

    private fun checkForLocalOverrideReset() {
        // Passing null to every flag clears its override, and clearing the request afterwards
        // makes the reset happen once.
        if (datastore.isLocalOverrideResetRequested()) {
            FeatureFlags.allFlags.forEach { flag ->
                flag.handleLocalOverride(datastore, null)
            }
            datastore.setLocalOverrideResetRequested(false)
        }
    }

    private fun configureFirebaseRemoteConfig() {

        val configSettings = remoteConfigSettings {
            // A fetch made within 60 seconds of the previous one may be served from the Remote
            // Config cache instead of the server.
            minimumFetchIntervalInSeconds = 60
        }
        // The tasks returned by these two calls are not awaited before the fetch below.
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        firebaseRemoteConfig.setDefaultsAsync(
            FeatureFlags.featureFlagDefaultMap(datastore)
        )
        // The ID arrives asynchronously. The flow keeps its empty initial value until this
        // succeeds, and it is left unchanged on failure.
        Firebase.installations.id.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                logError("Firebase installation ID: ${task.result}")
                _firebaseInstallationId.value = task.result
            }
        }
    }

    private fun fetchAndActivateConfig() {
        // On success each flag receives its newly active remote value. On failure each flag
        // applies its stored pending update instead. Both paths then refresh the indicator and the
        // timestamp.
        firebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    FeatureFlags.allFlags.forEach { flag ->
                        flag.handleFirebaseUpdate(datastore, getFirebaseValue(flag))
                        logError("Successfully fetched and updated remote Firebase value for: ${flag.featureName}")
                    }
                } else {
                    FeatureFlags.allFlags.forEach { flag ->
                        flag.applyPendingUpdate(datastore)
                        logError("Fetch failed, applying pending updates ${flag.featureName}")
                    }
                }
                checkForPendingUpdateDisplay()
                updateTimeSinceLastUpdate()
            }
    }

    private fun getFirebaseValue(flag: FeatureFlag): Any {
        // DATE_FLAG is read as raw text. Callers such as checkForPendingUpdateDisplay convert it
        // with toFeatureFlagValue.
        return when (flag.defaultType) {
            FeatureFlagType.BOOLEAN_FLAG -> firebaseRemoteConfig.getBoolean(flag.remoteConfigKey)
            FeatureFlagType.STRING_FLAG -> firebaseRemoteConfig.getString(flag.remoteConfigKey)
            FeatureFlagType.LONG_FLAG -> firebaseRemoteConfig.getLong(flag.remoteConfigKey)
            FeatureFlagType.DOUBLE_FLAG -> firebaseRemoteConfig.getDouble(flag.remoteConfigKey)
            FeatureFlagType.DATE_FLAG ->
                firebaseRemoteConfig.getString(flag.remoteConfigKey)
        }
    }

    private fun setupConfigUpdateListener() {
        firebaseRemoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onError(error: FirebaseRemoteConfigException) {
                logError("Error during config update: ${error.message}")
            }

            override fun onUpdate(configUpdate: ConfigUpdate) {
                // Real-time changes are fetched but not active until activate() completes. Only
                // flags whose keys appear in updatedKeys are refreshed. The timestamp is updated
                // even when activation fails.
                firebaseRemoteConfig.activate().addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        updateAffectedFeatureFlags(configUpdate.updatedKeys)
                        checkForPendingUpdateDisplay()
                        logError("Updated and activated keys from update listener: ${configUpdate.updatedKeys}")
                    }
                    updateTimeSinceLastUpdate()
                }
            }
        })
    }

    // ------ Feature Flag Operations ------

    @Suppress("UNCHECKED_CAST")
    override fun <T> readFeatureFlag(flag: FeatureFlag, freezeFlag: Boolean): T {
        // Once set here, isFrozen is not cleared anywhere in this class. Any exception, including
        // a failed cast of a null stored value or an UpdateError from the indicator check, is
        // rethrown as TypeMismatchError.
        return try {
            // Only freeze flags that can take time to activate
            if (freezeFlag && !flag.activateImmediately) {
                flag.isFrozen = true
            }
            checkForPendingUpdateDisplay()

            // An override wins when it is non-null. For example, a BooleanFlag with no override
            // and a stored value of true returns true.
            when (flag) {
                is FeatureFlag.StringFlag -> {
                    (readOverrideValue(flag) as String?) ?: (readRemoteStoredValue(flag) as String)
                }

                is FeatureFlag.BooleanFlag -> {
                    (readOverrideValue(flag) as Boolean?) ?: (readRemoteStoredValue(flag) as Boolean)
                }

                is FeatureFlag.LongFlag -> {
                    (readOverrideValue(flag) as Long?) ?: (readRemoteStoredValue(flag) as Long)
                }

                is FeatureFlag.DoubleFlag -> {
                    (readOverrideValue(flag) as Double?) ?: (readRemoteStoredValue(flag) as Double)
                }

                is FeatureFlag.DateFlag -> {
                    (readOverrideValue(flag) as OffsetDateTime?)
                        ?: (readRemoteStoredValue(flag) as OffsetDateTime)
                }
            } as T
        } catch (e: Exception) {
            logError("Error reading feature flag: ${flag.featureName} - ${e.message}")
            throw FeatureFlagRepository.FeatureFlagError.TypeMismatchError(
                "Error reading feature flag: ${flag.featureName} - ${e.message}"
            )
        }
    }

    override fun readOverrideValue(flag: FeatureFlag): Any? = flag.getLocalOverrideValue(datastore)


    override fun readPendingOverrideValue(flag: FeatureFlag): Any? {
        return flag.getPendingLocalOverrideValue(datastore)
    }

    /**
     * This is the value the flag keeps in the datastore, not the live Remote Config value.
     */
    override fun readRemoteStoredValue(flag: FeatureFlag): Any? = flag.getCurrentValue(datastore)

    @Throws(FeatureFlagRepository.FeatureFlagError.TypeMismatchError::class)
    override fun setFlagOverrideValue(flag: FeatureFlag, value: Any?) {
        try {
            // Clearing an override passes the current Firebase value so the flag can fall back to
            // it. Unsupported types are rejected, and that rejection is caught below and wrapped a
            // second time.
            when (value) {
                null -> flag.handleLocalOverride(
                    datastore = datastore,
                    localValue = null,
                    firebaseValue = getFirebaseValue(flag)
                )
                is Boolean, is Long, is Double, is String, is OffsetDateTime ->
                    flag.handleLocalOverride(datastore, value)

                else -> throw FeatureFlagRepository.FeatureFlagError.TypeMismatchError(
                    "Invalid type for ${flag.featureName}: ${value::class.java}"
                )
            }
            checkForPendingUpdateDisplay()
            logError("Setting override value for ${flag.featureName} to $value")

        } catch (e: Exception) {
            logError("Error setting override value for ${flag.featureName}: ${e.message}")
            throw FeatureFlagRepository.FeatureFlagError.TypeMismatchError(
                "Error setting override value for ${flag.featureName}: ${e.message}"
            )
        }
    }

    // ------ Pending Update Management ------

    internal fun checkForPendingUpdateDisplay() {
        try {
            // The result is true when the datastore reports pending updates and allFlags is not
            // empty.
            val hasPendingUpdate = FeatureFlags.allFlags.any {
                datastore.hasPendingUpdates()
            }

            // A frozen flag whose stored value differs from the active remote value counts as
            // waiting for an update. The remote value is converted as it is stored (a date
            // flag's text becomes its date), so like is compared with like.
            val valuesToUpdate = FeatureFlags.allFlags.any { flag ->
                flag.isFrozen && flag.getCurrentValue(datastore) != flag.defaultType.fromFeatureFlagValue(
                    flag.defaultType.toFeatureFlagValue(getFirebaseValue(flag)))
            }
            // Example: with no pending updates, a frozen flag storing false while Remote Config
            // now holds true still turns the indicator on.
            _displayPendingUpdateIndicator.value = hasPendingUpdate || valuesToUpdate

            logError("Checking for pending updates. Found pending updates: $hasPendingUpdate")
        } catch (e: Exception) {
            logError("Error checking for pending updates: ${e.message}")
            // readFeatureFlag and setFlagOverrideValue call this method, and their own catch
            // blocks rewrap this error as TypeMismatchError.
            throw FeatureFlagRepository.FeatureFlagError.UpdateError(
                "Error checking for pending updates: ${e.message}",
                e
            )
        }
    }

    /**
     * Updates all feature flags affected by remote config changes.
     */
    internal fun updateAffectedFeatureFlags(updatedKeys: Set<String>) {
        // Example: updatedKeys of {"a"} refreshes only the flag whose remoteConfigKey is "a".
        FeatureFlags.allFlags.forEach { flag ->
            if (updatedKeys.contains(flag.remoteConfigKey)) {
                flag.handleFirebaseUpdate(datastore, getFirebaseValue(flag))
            }
        }
        checkForPendingUpdateDisplay()
    }

    internal fun updateTimeSinceLastUpdate() {
        // Stores the wall-clock epoch milliseconds of the latest update attempt, not an elapsed
        // duration.
        _timeSinceLastUpdate.value = System.currentTimeMillis()
    }

    private fun logError(message: String) {
        // Every message, including success and info messages, is logged at error level under one
        // tag.
        Log.e("FeatureFlagRepository", message)
    }
}
