/*
 * Backs a debug menu that shows, for every feature flag, its remote, override, effective and
 * pending values as display strings, taken from a repository. initializeState merges the
 * repository's pending-update, last-update-time and installation-id flows with the private status
 * map into one menu state. updateFeatureFlagMenuStatus rebuilds that map in a coroutine and keeps
 * the Job, so setFlagOverrideValue can wait for the reload before building the detail state for
 * one flag from the new map.
 */
package com.va.lottery.feature_flags

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.va.lottery.utils.getTimeElapsedString
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FeatureFlagDebugMenuViewModel(
    private val featureFlagRepository: FeatureFlagRepository
) : ViewModel() {

    // Get the list of all feature flags
    val featureFlagList = FeatureFlags.allFlags

    // UI state for the main feature flag debug menu
    private val _featureFlagDebugUiState =
        MutableStateFlow<FeatureFlagDebugMenuUiState>(FeatureFlagDebugMenuUiState.Loading)
    /**
     * Read-only view for the UI; only this ViewModel writes the mutable flow behind it.
     */
    val featureFlagDebugUiState: StateFlow<FeatureFlagDebugMenuUiState> =
        _featureFlagDebugUiState.asStateFlow()

    // Map of features to their statuses
    private val _featureFlagStatus = MutableStateFlow<Map<FeatureFlag, FeatureFlagStatus>>(mapOf())

    // Most recently launched status load
    private var featureFlagStatusJob: Job? = null
    /**
     * The whole map is replaced on each reload, so the combine in initializeState sees each new
     * map as one emission.
     */
    val featureFlagStatus: StateFlow<Map<FeatureFlag, FeatureFlagStatus>> =
        _featureFlagStatus.asStateFlow()

    /**
     * Stays Loading until updateFeatureFlagDetailState runs for some flag.
     */
    private val _featureFlagDetailUiState =
        MutableStateFlow<FeatureFlagDetailUiState>(FeatureFlagDetailUiState.Loading)
    val featureFlagDetailUiState: StateFlow<FeatureFlagDetailUiState> =
        _featureFlagDetailUiState.asStateFlow()

    // Expose repository state
    val displayPendingUpdate = featureFlagRepository.displayPendingUpdateIndicator

    // Format the time since last update to a nicer string
    val formattedTimeSinceLastUpdate = getTimeElapsedString(
        time = featureFlagRepository.timeSinceLastUpdate.value.toLong()
    )

    // Show firebase installation ID in debug menu
    val firebaseInstallationId = featureFlagRepository.firebaseInstallationId

    /**
     * The status load is launched before the combine starts collecting. Because the status map is
     * a StateFlow, the combine still reads whatever map is current when it subscribes.
     */
    init {
        // Initialize state immediately
        updateFeatureFlagMenuStatus()
        initializeState()
    }

    // Format value for display
    private fun getFormattedValue(value: Any?): String? {
        // Null stays null, so an absent override or pending value shows as no value rather than
        // the text "null".
        if (value == null) return null
        // Examples: true gives "ON", an OffsetDateTime gives a long localized date, and an Int 5
        // gives "5".
        return when (value) {
            is Boolean -> if (value) "ON" else "OFF"
            is OffsetDateTime -> {
                value.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG))
            }
            else -> value.toString()
        }
    }

    // Initialize combined state from repository
    private fun initializeState() {

        // combine emits only after each of its four sources has emitted once. After that, any
        // change in any source produces a fresh Success, and collection lasts as long as
        // viewModelScope.
        viewModelScope.launch {
            try {
                // Combine all state changes into a single state object
                combine(
                    featureFlagRepository.displayPendingUpdateIndicator,
                    featureFlagRepository.timeSinceLastUpdate.flatMapLatest { timeMillis ->
                        getTimeElapsedString(timeMillis)
                    },
                    featureFlagRepository.firebaseInstallationId,
                    _featureFlagStatus
                ) { displayPendingUpdate, formattedTimeSinceLastUpdate, firebaseInstallationId, featureFlagStatus ->
                    FeatureFlagDebugMenuUiState.Success(
                        flagStatuses = featureFlagStatus,
                        hasPendingUpdates = displayPendingUpdate,
                        lastUpdateTime = formattedTimeSinceLastUpdate,
                        installationId = firebaseInstallationId.orEmpty()
                    )
                }.collect { state ->
                    _featureFlagDebugUiState.value = state
                }
            } catch (e: Exception) {
                // An exception from any source ends the collection, so the menu state stays Error
                // until the ViewModel is recreated.
                _featureFlagDebugUiState.value =
                    FeatureFlagDebugMenuUiState.Error("Failed to initialize feature flags")
            }
        }


        // Launches another status load and replaces featureFlagStatusJob with that new job.
        updateFeatureFlagMenuStatus()
    }

    override fun onCleared() {
        super.onCleared()
    }

    // Force refresh of feature flag values
    fun refresh() {
        // updateFeatureFlagMenuStatus only launches a job, so failures inside the reload are
        // caught in that job, not by this catch.
        viewModelScope.launch {
            try {
                _featureFlagDebugUiState.value = FeatureFlagDebugMenuUiState.Loading
                updateFeatureFlagMenuStatus()
            } catch (e: Exception) {
                _featureFlagDebugUiState.value =
                    FeatureFlagDebugMenuUiState.Error("Failed to refresh feature flags")
            }
        }
    }

    // Set a local override value for a feature flag
    fun setFlagOverrideValue(flag: FeatureFlag, value: Any?) {
        viewModelScope.launch {
            try {
                // Set the override value
                featureFlagRepository.setFlagOverrideValue(flag, value)

                // Refresh the state to show changes
                updateFeatureFlagMenuStatus()
                // Waits for the reload launched on the previous line, so the detail state reads
                // the map that includes the new override. Without the join it could read the old
                // map. If another call has replaced the job in the meantime, this waits for that
                // newer one.
                featureFlagStatusJob?.join()

                // Update the detail state if we're viewing this flag
                updateFeatureFlagDetailState(flag)
            } catch (e: Exception) {
                _featureFlagDebugUiState.value =
                    FeatureFlagDebugMenuUiState.Error("Failed to update ${flag.featureName}")
            }
        }
    }

    fun updateFeatureFlagDetailState(featureFlag: FeatureFlag) {
        viewModelScope.launch {
            try {
                _featureFlagDetailUiState.value = FeatureFlagDetailUiState.Loading

                // Snapshot of the current map; it is null when the flag is not in it, for example
                // before the first load has finished.
                val status = _featureFlagStatus.value[featureFlag]
                if (status != null) {
                    _featureFlagDetailUiState.value = FeatureFlagDetailUiState.Success(
                        featureFlag = featureFlag,
                        remoteValue = status.remoteValue,
                        localOverride = status.localOverride,
                        pendingOverride = status.pendingValue,
                        hasPendingUpdate = displayPendingUpdate.value,
                        isOverrideEnabled = status.hasOverride()
                    )
                } else {
                    _featureFlagDetailUiState.value =
                        FeatureFlagDetailUiState.Error("Failed to load feature flag details")
                }
            } catch (e: Exception) {
                _featureFlagDetailUiState.value =
                    FeatureFlagDetailUiState.Error("Failed to load feature flag details")
            }
        }
    }



    fun updateFeatureFlagMenuStatus() {
        // Stored so setFlagOverrideValue can join the most recent reload.
        featureFlagStatusJob = viewModelScope.launch {
            try {
                // Success comes back only through the combine collector in initializeState once it
                // picks up the new map.
                _featureFlagDebugUiState.value = FeatureFlagDebugMenuUiState.Loading

                val featureFlagMap = featureFlagList.associateWith { featureFlag ->
                    try {
                        val remoteValue = featureFlagRepository.readRemoteStoredValue(featureFlag)
                        val overrideValue = featureFlagRepository.readOverrideValue(featureFlag)
                        // Reads the flag without freezing it.
                        val currentValue = featureFlagRepository.readFeatureFlag<Any?>(featureFlag, false)
                        val pendingValue = featureFlagRepository.readPendingOverrideValue(featureFlag)

                        FeatureFlagStatus(
                            remoteValue = getFormattedValue(remoteValue),
                            localOverride = getFormattedValue(overrideValue),
                            currentValue = getFormattedValue(currentValue),
                            pendingValue = getFormattedValue(pendingValue)
                        )
                    } catch (e: Exception) {
                        // Handle errors for individual flags
                        FeatureFlagStatus(remoteValue = "Error", localOverride = null, currentValue = "Error", pendingValue = null)
                    }
                }

                // Assigned once, after every flag is read, so collectors never see a partly built
                // map.
                _featureFlagStatus.value = featureFlagMap
            } catch (e: Exception) {
                _featureFlagDebugUiState.value = FeatureFlagDebugMenuUiState.Error("Failed to update feature flags")
            }
        }
    }

}
