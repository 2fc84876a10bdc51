/*
 * Holds the state of the More screen: the biometrics toggle as LiveData, the login state and two
 * menu lists as StateFlows. The constructor computes the toggle, builds both lists from enum
 * values and starts collecting the session state, which runs until viewModelScope is cancelled.
 * Later calls re-read biometrics in onResume, change the setting through enableBiometrics, start a
 * logout, or send link-tap analytics.
 */
package com.va.lottery.feature.more

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.login.ui.LoginRepository
import app.more.MoreMenuItem
import analytics.Analytics
import com.va.lottery.biometrics.BiometricsAvailabilityResult.BIOMETRICS_AVAILABLE
import com.va.lottery.biometrics.BiometricsAvailabilityResult.BIOMETRICS_HIDDEN
import com.va.lottery.biometrics.BiometricsAvailabilityResult.BIOMETRICS_NOT_AVAILABLE
import biometrics.BiometricsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class MoreViewModel @Inject constructor(
    private val biometricsRepository: BiometricsRepository,
    private val loginRepository: LoginRepository,
    private val analytics: Analytics,
) : ViewModel() {

    private val _biometricsToggleStatus = MutableLiveData<BiometricsToggleStatus>()
    val biometricsToggleStatus: LiveData<BiometricsToggleStatus> = _biometricsToggleStatus

    private val _loggedIn = MutableStateFlow(false)
    val loggedIn: StateFlow<Boolean> = _loggedIn

    private val _mainMenuItems = MutableStateFlow<List<MoreMenuItem>>(emptyList())
    val mainMenuItems: StateFlow<List<MoreMenuItem>> = _mainMenuItems

    private val _resourcesMenuItems = MutableStateFlow<List<MoreMenuItem>>(emptyList())
    val resourcesMenuItems: StateFlow<List<MoreMenuItem>> = _resourcesMenuItems

    init {
        refreshBiometricsState()
        setupMenuItems()
        viewModelScope.launch {
            // Mirrors each emitted session state into loggedIn; the collection ends when the view
            // model is cleared.
            loginRepository.getSessionState().collect { isLoggedIn ->
                _loggedIn.value = isLoggedIn
            }
        }
    }

    private fun refreshBiometricsState() {
        // Refresh the biometrics toggle status in LiveData
        _biometricsToggleStatus.value = when (biometricsRepository.getAvailability()) {
            BIOMETRICS_HIDDEN -> BiometricsToggleStatus.HIDDEN
            BIOMETRICS_NOT_AVAILABLE -> BiometricsToggleStatus.NOT_AVAILABLE
            // Only here does the stored preference matter; the two other results ignore it.
            BIOMETRICS_AVAILABLE ->
                if (biometricsRepository.isEnabled()) BiometricsToggleStatus.ENABLED
                else BiometricsToggleStatus.DISABLED_BUT_AVAILABLE
        }
    }

    private fun setupMenuItems() {
        _mainMenuItems.value = MainMenuItem.values().map {
            // Main items are never external links; the source enum goes in the fourth slot and the
            // resource slot stays null, while resource items below do the reverse.
            MoreMenuItem(it.titleRes, it.iconRes, false, it, null)
        }
        _resourcesMenuItems.value = ResourceMenuItem.values().map {
            MoreMenuItem(it.titleRes, it.iconRes, it.isExternalLink, null, it)
        }
    }

    fun enableBiometrics(enable: Boolean) {
        // When biometrics are hidden or unavailable, nothing is stored and the toggle status stays
        // as it was.
        if (biometricsRepository.getAvailability() == BIOMETRICS_AVAILABLE) {
            biometricsRepository.setEnabled(enable)
            // The status is taken from the argument instead of reading isEnabled again.
            _biometricsToggleStatus.value = if (enable) {
                BiometricsToggleStatus.ENABLED
            } else {
                BiometricsToggleStatus.DISABLED_BUT_AVAILABLE
            }
        }
    }

    fun logout() {
        viewModelScope.launch {
            loginRepository.logout()
                .catch {
                    // Errors are ignored
                }
                .collect {
                    // Collecting runs the logout flow; emitted values are ignored
                }
        }
    }

    fun onResume() {
        // Update biometrics status
        refreshBiometricsState()
    }

    fun sendLinkTappedAnalytics(
        buttonText: String,
    ) {
        // Example: button text "Help" sends link_tapped "help" and link_tapped_text "Help".
        analytics.trackEvent(
            "tap_link",
            mapOf(
                "link_tapped" to buttonText.lowercase(),
                "link_tapped_text" to buttonText,
                "link_type" to "link",
            ),
        )
    }
}
