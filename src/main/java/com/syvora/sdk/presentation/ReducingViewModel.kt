/*
 * Keeps screen state in a StateFlow started from the default value, and reduce derives each next
 * state from the current one.
 */
package com.syvora.sdk.presentation

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

abstract class ReducingViewModel<S : ViewModelState>(default: S) : ViewModel(),
    StateViewModel<S> {
    private val states = MutableStateFlow(default)

    final override fun states(): StateFlow<S> = states.asStateFlow()

    fun last(): S {
        return states.value
    }

    fun reduce(reducer: S.() -> S) {
        // A result equal to the current state emits nothing, because StateFlow skips values equal
        // to the one it holds.
        states.value = states.value.reducer()
    }
}
