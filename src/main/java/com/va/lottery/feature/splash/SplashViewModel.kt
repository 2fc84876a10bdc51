/*
 * Loads the app config on request and reports the outcome as a status event. Each load takes the
 * first status and config pair, stores the config, logs an analytics screen for non-success
 * results and posts the status, with the loading flag set for the whole load.
 */
package com.va.lottery.feature.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.main.wiring.ConfigStatusSource
import com.va.lottery.feature.main.ConfigStatus
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.events.SingleLiveEvent
import com.va.lottery.analytics.AnalyticsScreen
import analytics.Analytics

class SplashViewModel @Inject constructor(
    private val configRepository: ConfigStatusSource,
    private val analytics: Analytics,
): ViewModel() {

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    private val _status = SingleLiveEvent<ConfigStatus>()
    val status: SingleLiveEvent<ConfigStatus> = _status

    /**
     * Null until a load delivers a pair; stored before the status is posted.
     */
    var config: JSONObject? = null

    fun loadConfig() {

        // A resume and a retry tap arriving together start only one load.
        if (_loading.value == true) return

        _loading.value = true

        viewModelScope.launch {
            // combine emits only once both flows have a value, and take(1) ends the load after the
            // first pair, so each load posts at most one status.
            configRepository.observeConfigStatus()
                .combine(configRepository.configFlow()) { status, config -> status to config }
                .take(1)
                // The flag clears when the load ends, so a retry can start another one.
                .onCompletion { _loading.value = false }
                .catch { _loading.value = false }
                .collect { (status, config) ->
                    this@SplashViewModel.config = config
                    when (status) {
                        ConfigStatus.SUCCESS -> {}
                        ConfigStatus.NO_CONNECTION -> analytics.trackScreen(AnalyticsScreen.CONNECTION_ERROR)
                        ConfigStatus.GENERIC_ERROR -> analytics.trackScreen(AnalyticsScreen.GENERIC_ERROR)
                        ConfigStatus.UPDATE_REQUIRED -> analytics.trackScreen(AnalyticsScreen.FORCED_UPDATE)
                        // MAINTENANCE is logged as the generic error screen.
                        ConfigStatus.MAINTENANCE -> analytics.trackScreen(AnalyticsScreen.GENERIC_ERROR)
                    }

                    // When the flows fail, this is skipped and only the loading flag is cleared.
                    _status.setValue(status)
                }
        }
    }
}
