/*
 * Carries hand-offs between screens around a login step: filter option lists go out through a
 * shared flow with no replay, while a chosen game and a promo action each sit in a nullable state
 * flow that keeps its latest value until clearLoginGames sets both back to null.
 */
package com.va.lottery.feature.games.filter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.va.lottery.data.domain.dashboard.DashPromoAction
import com.va.lottery.data.domain.dashboard.DashSelectedGame
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel to hold the filter result and the game or promo action
 * to continue with after login.
 */
class PostLoginContinuationViewModel : ViewModel() {

    /**
     * With no replay, a list emitted while nothing collects is lost, and a collector that starts
     * later never sees it.
     */
    private val _filterResult = MutableSharedFlow<List<FilterOption>>()
    val filterOptions: SharedFlow<List<FilterOption>> = _filterResult

    fun sendResult(list: List<FilterOption>) {
        // The emit runs in viewModelScope so callers need not suspend, and any emit still waiting
        // ends when the ViewModel is cleared.
        viewModelScope.launch {
            _filterResult.emit(list)
        }
    }

    private val _gameToLaunchOnLogin = MutableStateFlow<DashSelectedGame?>(null)
    val gameToLaunchOnLogin: StateFlow<DashSelectedGame?> = _gameToLaunchOnLogin.asStateFlow()

    fun setGameToLaunchOnLogin(game: DashSelectedGame) {
        _gameToLaunchOnLogin.value = game
    }

    private val _promoActionOnLogin = MutableStateFlow<DashPromoAction?>(null)
    val promoActionOnLogin: StateFlow<DashPromoAction?> = _promoActionOnLogin.asStateFlow()

    fun setPromoActionOnLogin(promoAction: DashPromoAction) {
        _promoActionOnLogin.value = promoAction
    }

    fun clearLoginGames() {
        _gameToLaunchOnLogin.value = null
        _promoActionOnLogin.value = null
    }
}
