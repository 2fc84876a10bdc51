/*
 * Tracks the whole app process's lifecycle and exposes it as two state flows: the latest lifecycle
 * event and a coarser foreground/background state. A single observer registered on the process
 * lifecycle at construction feeds both flows. Readers can either collect the flows or read the
 * current values synchronously.
 */
package com.syvora.sdk.device

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.syvora.sdk.domain.LifeCycleController
import com.syvora.sdk.infrastructure.logger.Logger
import com.syvora.sdk.model.AppState
import com.syvora.sdk.model.LifeCycleEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class LifeCycleControllerImpl : LifeCycleController {

    /**
     * Starts as FOREGROUND and changes only on ON_RESUME or ON_PAUSE, so ON_START and ON_STOP
     * leave it untouched.
     */
    private val appStates = MutableStateFlow(AppState.FOREGROUND)
    private val lifeCycleEvents = MutableStateFlow(LifeCycleEvent.UNCERTAIN)

    override fun observeAppState(): Flow<AppState> = appStates

    override fun observeLifeCycleEvents(): Flow<LifeCycleEvent> = lifeCycleEvents

    override fun getAppState(): AppState {
        return appStates.value
    }

    override fun getLifeCycleEvent(): LifeCycleEvent {
        return lifeCycleEvents.value
    }

    /**
     * Adding an observer replays the events up to the process's current state, so if the app is
     * already resumed the flows pass through ON_CREATE, ON_START and ON_RESUME at once.
     */
    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(
            object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    Logger.logD(this, "New life cycle event - $event")
                    // ON_ANY is mapped only so that the when stays exhaustive over the enum.
                    lifeCycleEvents.value = when (event) {
                        Lifecycle.Event.ON_START -> LifeCycleEvent.ON_START
                        Lifecycle.Event.ON_RESUME -> LifeCycleEvent.ON_RESUME
                        Lifecycle.Event.ON_PAUSE -> LifeCycleEvent.ON_PAUSE
                        Lifecycle.Event.ON_STOP -> LifeCycleEvent.ON_STOP
                        Lifecycle.Event.ON_CREATE -> LifeCycleEvent.ON_CREATE
                        Lifecycle.Event.ON_DESTROY -> LifeCycleEvent.ON_DESTROY
                        Lifecycle.Event.ON_ANY -> LifeCycleEvent.UNCERTAIN
                    }
                    if (event == Lifecycle.Event.ON_RESUME) {
                        appStates.value = AppState.FOREGROUND
                    } else if (event == Lifecycle.Event.ON_PAUSE) {
                        appStates.value = AppState.BACKGROUND
                    }
                }
            }
        )
    }
}
