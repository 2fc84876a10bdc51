/*
 * Persists one story's StoryState as a Gson JSON string in the private "StoryState"
 * SharedPreferences file, keyed by the story's hash. load parses the stored string back, save
 * overwrites it and clear removes the key. All states share this one file, so stories with equal
 * hashes share one entry. Each method logs and swallows exceptions, so callers see only a null
 * from load or no change.
 */
package com.calbeno.xm.sdk.rulesEngine.storage

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.calbeno.xm.sdk.common.Logging
import com.calbeno.xm.sdk.common.Logging.LogLevel
import com.calbeno.xm.sdk.common.constants.LogTags
import com.calbeno.xm.sdk.rulesEngine.state.StoryState
import com.calbeno.xm.sdk.rulesEngine.story.Story

/**
 * Should model a StoryStateStorage instance
 */
internal class StoryStateStorage(
    private val story: Story,
    private val context: Context
) {
    private val preferencesName = "StoryState"

    /**
     * Should load StoryState from SharedPreferences
     */
    public fun load(): StoryState? {
        try {
            val sharedStoryStates: SharedPreferences? =
                context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)

            if (sharedStoryStates != null) {
                // A missing key returns the empty-string default, which is treated like no saved
                // state and leads to null.
                val storedState = sharedStoryStates.getString(story.hash, "");
                if (storedState != "") {
                    val gson = Gson()
                    // Malformed JSON throws here and lands in the catch, which also ends in null.
                    val state = gson.fromJson(storedState, StoryState::class.java)

                    return state
                }
            }
        } catch (e: Exception) {
            Logging.alwaysLog(LogLevel.ERROR, LogTags.TRIGGER_CODE, "Error loading story state", e)
        }
        return null
    }

    /**
     * Should save StoryState in SharedPreferences
     */
    public fun save(state: StoryState) {
        try {
            val prefs: SharedPreferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
            val gson = Gson()
            val json = gson.toJson(state)
            val editor = prefs.edit()
            editor.putString(story.hash, json)
            // apply commits to memory at once and writes to disk in the background, so a later
            // load already sees the new value.
            editor.apply()
        } catch (e: Exception) {
            Logging.alwaysLog(LogLevel.ERROR, LogTags.TRIGGER_CODE, "Error saving story state", e)
        }
    }

    /**
     * Should remove StoryState from SharedPreferences
     */
    public fun clear() {
        try {
            val sharedStoryStates: SharedPreferences? =
                context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)

            if (sharedStoryStates != null) {
                val editor = sharedStoryStates.edit()
                // Only this story's key is removed; other stories' states in the same file stay.
                editor.remove(story.hash)
                editor.apply()
            }
        } catch (e: Exception) {
            Logging.alwaysLog(
                LogLevel.ERROR,
                LogTags.TRIGGER_CODE,
                "Error removing story state",
                e
            )
        }
    }
}
