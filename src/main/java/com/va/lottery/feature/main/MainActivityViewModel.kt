/*
 * Holds the main screen's state and starts work as soon as it is created: it initializes the
 * datastore, picks which tutorial to flag, begins loading the config and sends the favorites-count
 * analytics. Config statuses from the source are mapped to a nullable error view type exposed as a
 * StateFlow. Each status is also pushed through a single-fire live event. A loading flag blocks
 * overlapping loads until the status flow ends. App store review prompts are gated by a prompt
 * count read from the datastore.
 */
package com.va.lottery.feature.main

import analytics.Analytics
import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.play.core.review.ReviewManager
import com.va.lottery.analytics.AnalyticsScreen
import com.va.lottery.feature.games.FavoriteGameUseCase
import com.va.lottery.view.errors.ErrorViewType
import app.main.wiring.ConfigStatusSource
import app.util.random.DataStore
import app.events.SingleLiveEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import app.helpers.ReviewFlowListener
import tutorial.TutorialRepository

class MainActivityViewModel(
    private val configRepository: ConfigStatusSource,
    private val analytics: Analytics,
    private val reviewManager: ReviewManager,
    private val datastore: DataStore,
    private val tutorialRepository: TutorialRepository,
    private val favoriteGameUseCase: FavoriteGameUseCase,
): ViewModel() {

    val loading: LiveData<Boolean>
        get() = _loading

    val configLoadEvent: LiveData<ConfigStatus>
        get() = _configLoadEvent

    private val _loading = MutableLiveData<Boolean>()
    private val _configLoadEvent = SingleLiveEvent<ConfigStatus>()

    private val _errorViewType = MutableStateFlow<ErrorViewType?>(null)
    val errorViewType: StateFlow<ErrorViewType?> = _errorViewType.asStateFlow()

    private val _showScannerTutorial = MutableStateFlow(false)
    val showScannerTutorial: StateFlow<Boolean> = _showScannerTutorial.asStateFlow()

    private val _showBottomMenuTutorial = MutableStateFlow(false)
    val showBottomMenuTutorial: StateFlow<Boolean> = _showBottomMenuTutorial.asStateFlow()

    init {
        datastore.initialize()
        checkScannerTutorial()
        loadConfig()
        viewModelScope.launch {
            favoriteGameUseCase.sendFavoritesCountAnalytics()
        }
    }

    /**
     * The scanner tutorial takes priority, so the bottom menu tutorial is only checked when the
     * scanner one is not due and at most one flag is raised here. The tutorial is marked as shown
     * as soon as the flag is set, before any UI displays it.
     */
    private fun checkScannerTutorial() {
        if (tutorialRepository.shouldShowScannerTutorial()) {
            _showScannerTutorial.value = true
            tutorialRepository.markScannerTutorialShown()
        } else {
            checkBottomMenuTutorial()
        }
    }

    /**
     * Only ever raises the flag to true; nothing in this class resets it.
     */
    fun checkBottomMenuTutorial() {
        if (tutorialRepository.shouldShowBottomMenuTutorial()) {
            _showBottomMenuTutorial.value = true
            tutorialRepository.markBottomMenuTutorialShown()
        }
    }

    fun loadConfig() {
        // A call made while a load is running returns at once, so only one collector runs; a null
        // value (never loaded) counts as not loading.
        if (_loading.value == true) return

        _loading.value = true

        viewModelScope.launch {
            configRepository.observeConfigStatus()
                .onCompletion {
                    _loading.value = false
                }
                .collect { status ->
                    when (status) {
                        // Clearing the type to null means there is no error to show.
                        ConfigStatus.SUCCESS -> {
                            _errorViewType.value = null
                        }
                        ConfigStatus.NO_CONNECTION -> {
                            _errorViewType.value = ErrorViewType.CONNECTION_ERROR
                            analytics.trackScreen(AnalyticsScreen.CONNECTION_ERROR)
                        }
                        ConfigStatus.UPDATE_REQUIRED -> {
                            _errorViewType.value = ErrorViewType.FORCED_UPDATE
                            analytics.trackScreen(AnalyticsScreen.FORCED_UPDATE)
                        }
                        // GENERIC_ERROR and MAINTENANCE produce the same view type and the same
                        // tracked screen.
                        ConfigStatus.GENERIC_ERROR -> {
                            _errorViewType.value = ErrorViewType.MAINTENANCE
                            analytics.trackScreen(AnalyticsScreen.GENERIC_ERROR)
                        }
                        ConfigStatus.MAINTENANCE -> {
                            _errorViewType.value = ErrorViewType.MAINTENANCE
                            analytics.trackScreen(AnalyticsScreen.GENERIC_ERROR)
                        }
                    }

                    // Set after the error type is updated, so an observer of this event already
                    // sees the matching errorViewType.
                    _configLoadEvent.value = status
                }
        }
    }

    fun requestAppStoreReview(isMoreLessButtonClicked: Boolean, activity: Activity) {
        val onFailure: () -> Unit = {}
        // Example: with a prompt count of 7, a more/less click starts the review flow, while any
        // other trigger needs at least 10 and falls through to onFailure.
        with(datastore) {
            // Fewer prompts are needed when the review was triggered by the more/less button
            if (
                (isMoreLessButtonClicked && reviewPromptCount >= 5) ||
                reviewPromptCount >= 10
            ) {
                // Called before the review flow is requested, so it runs even if the flow itself
                // fails.
                markReviewRequested()
                reviewManager.requestReviewFlow().addOnCompleteListener(
                    ReviewFlowListener(
                        reviewManager = reviewManager,
                        activity = activity,
                        onFinished = onFailure,
                    ),
                )
            } else {
                onFailure()
            }
        }
    }
}
