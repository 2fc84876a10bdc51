package com.calbeno.xm.sdk.internal

import android.app.Application
import com.calbeno.xm.sdk.common.storyEngine.enums.TrackingStates
import com.calbeno.xm.sdk.predictive.tracker.app.PersistedStateStore
import org.json.JSONObject

/**
 * Internal access to the tracker for the launch arguments.
 */
internal object PredictiveProxy {
    /**
     * Replaces the saved tracking state with the one named by the JSON's "state" field.
     */
    fun overridePersistatedState(application: Application, json: String) {
        val persistedState = PersistedStateStore.loadStateSafely(application)
        persistedState.setState(TrackingStates.valueOf(JSONObject(json).getString("state")))
        PersistedStateStore.saveState(application, persistedState)
    }
}
