/*
 * Holds the mutable progress of one story run, such as current step, skipped steps, retry count
 * and status flags. asJson serialises it to pretty-printed JSON with Gson.
 */
package com.calbeno.xm.sdk.rulesEngine.state

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.Date

internal class StoryState {
    public var completedDate: Date? = null
    public var currentStep: Int = 0
    public var isBusy: Boolean = false
    public var isStopped: Boolean = false
    public var runId: Int = 0
    public var skippedSteps: MutableList<Int> = mutableListOf()
    public var retryCount: Int = 0
    public var isDone: Boolean = false
    public var storyHash: String? = null
    public var enabled: Boolean = true

    /**
     * Only the hash is taken from the caller; every other field keeps its initial value.
     */
    constructor(storyHash: String? = null) {
        this.storyHash = storyHash
    }

    public fun asJson(): String {
        val gsonBuilder : Gson = GsonBuilder().setPrettyPrinting().create();
        val gson =  gsonBuilder.toJson(this);
        return gson.toString()
    }
}
