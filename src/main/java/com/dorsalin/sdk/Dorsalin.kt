package com.dorsalin.sdk

import android.app.Application
import android.content.Context
import com.dorsalin.sdk.manager.InAppMessageManager
import com.dorsalin.sdk.models.DorsalinConfiguration
import com.dorsalin.sdk.util.Logger

/**
 * Entry point of the in-app messaging SDK.
 */
object Dorsalin {

    /**
     * Only messages at this level or more severe are logged.
     */
    var loggerLevel: Logger.Level
        get() = Logger.level
        set(value) {
            Logger.level = value
        }

    var isInitialized: Boolean = false
        private set

    /**
     * Starts the SDK once: the in-app messages of the project are fetched from the configured
     * base URL and shown in the activities that come to the front. Later calls are ignored.
     */
    fun init(context: Context, configuration: DorsalinConfiguration) {
        if (isInitialized) {
            Logger.w(this, "Dorsalin SDK is already initialized")
            return
        }
        InAppMessageManager.start(context.applicationContext as Application, configuration)
        isInitialized = true
        Logger.i(this, "Dorsalin SDK initialized for project ${configuration.projectToken}")
    }
}
