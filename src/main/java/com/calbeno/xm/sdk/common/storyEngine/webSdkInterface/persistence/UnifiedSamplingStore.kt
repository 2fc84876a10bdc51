/*
 * Persists the sampling state as one JSON string in private shared preferences and reads it back.
 * Both operations catch and log any exception. As a result, loading always yields a state and
 * saving never throws to its caller.
 */
package com.calbeno.xm.sdk.common.storyEngine.webSdkInterface.persistence

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.calbeno.xm.sdk.common.Logging
import com.calbeno.xm.sdk.common.constants.LogTags
import com.calbeno.xm.sdk.common.storyEngine.webSdkInterface.state.SamplingState

internal class UnifiedSamplingStore {
    companion object {
        const val STATE_KEY = "com.calbeno.xm.sdk.common.unifiedSampling.STATE_KEY"
        const val PREFS_NAME = "UnifiedSamplingState"

        @JvmStatic
        fun loadState(context: Context): SamplingState {
            try {
                val sharedPref: SharedPreferences? =
                    context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                if (sharedPref != null) {
                    // An absent key returns the empty-string default, which counts as no saved
                    // state.
                    val savedState = sharedPref.getString(STATE_KEY, "")
                    if (savedState != "") {
                        // List elements are rebuilt as SdkEvent, the declared element type, so
                        // MobSdkEvent or WebSdkEvent subclasses are not restored.
                        return Gson().fromJson(savedState, SamplingState::class.java)
                    }
                }
            } catch (ex: Exception) {
                Logging.alwaysLog(
                    Logging.LogLevel.ERROR,
                    LogTags.TRIGGER_CODE,
                    "Error loading Unified sampling state",
                    ex
                )
            }
            // Reached when nothing is stored or loading failed, giving an empty state.
            return SamplingState()
        }

        @JvmStatic
        fun saveState(context: Context, unifiedSamplingState: SamplingState) {
            try {
                val sharedPref: SharedPreferences =
                    context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                val jsonState = Gson().toJson(unifiedSamplingState)
                with(sharedPref.edit()) {
                    putString(STATE_KEY, jsonState)
                    // apply writes to disk asynchronously, so a failure of the disk write itself
                    // is not caught here.
                    apply()
                }
            } catch (ex: Exception) {
                Logging.alwaysLog(
                    Logging.LogLevel.ERROR,
                    LogTags.TRIGGER_CODE,
                    "Error saving Unified sampling state",
                    ex
                )
            }
        }
    }
}
