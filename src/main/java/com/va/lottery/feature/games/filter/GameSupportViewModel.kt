/*
 * Passes filter choices to collectors as one-shot events and keeps a game, if any, to open after
 * login until it is cleared.
 */
package com.va.lottery.feature.games.filter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.va.lottery.data.domain.dashboard.DashSelectedGame
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class GameSupportViewModel : ViewModel() {

    /**
     * With no replay, a list sent while nothing collects is lost.
     */
    private val _filterResult = MutableSharedFlow<List<FilterOption>>()
    val filterOptions: SharedFlow<List<FilterOption>> = _filterResult

    fun sendResult(list: List<FilterOption>) {
        // Launched so callers need not suspend while emit waits for collectors.
        viewModelScope.launch {
            _filterResult.emit(list)
        }
    }

    // Holds and shares the value of the game to launch after login
    private val _gameToLaunchOnLogin = MutableStateFlow<DashSelectedGame?>(null)
    val gameToLaunchOnLogin: StateFlow<DashSelectedGame?> = _gameToLaunchOnLogin.asStateFlow()

    fun setGameToLaunchOnLogin(game: DashSelectedGame) {
        // Setting an equal game again does not notify collectors.
        _gameToLaunchOnLogin.value = game
    }

    fun clearLoginGames() {
        _gameToLaunchOnLogin.value = null
    }
}
