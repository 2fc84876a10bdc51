/*
 * Contract for view models that expose their screen state as a flow.
 */
package com.syvora.sdk.presentation

import kotlinx.coroutines.flow.Flow

interface StateViewModel<S : ViewModelState> {
    fun states(): Flow<S>
}
