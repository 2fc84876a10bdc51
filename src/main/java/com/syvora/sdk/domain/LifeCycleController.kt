package com.syvora.sdk.domain

import com.syvora.sdk.model.AppState
import com.syvora.sdk.model.LifeCycleEvent
import kotlinx.coroutines.flow.Flow

/**
 * Follows the host process' lifecycle.
 */
interface LifeCycleController {
    fun observeAppState(): Flow<AppState>
    fun observeLifeCycleEvents(): Flow<LifeCycleEvent>
    fun getAppState(): AppState
    fun getLifeCycleEvent(): LifeCycleEvent
}
