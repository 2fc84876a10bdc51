/*
 * Turns createStates into one hot, cached state stream that every caller of states() shares,
 * started in viewModelScope on the first call.
 */
package com.syvora.sdk.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.shareIn

abstract class StreamingViewModel<S : ViewModelState> : ViewModel(), StateViewModel<S> {
    private var channel: Flow<S>? = null

    abstract fun createStates(): Flow<S>

    final override fun states(): Flow<S> {
        // conflate keeps only the newest pending state, replay = 1 hands it to late collectors,
        // and distinctUntilChanged skips repeats.
        return channel ?: createStates()
            .conflate()
            .shareIn(viewModelScope, started = SharingStarted.Eagerly, replay = 1)
            .distinctUntilChanged()
            .also { channel = it }
    }
}
