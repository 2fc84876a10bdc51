/*
 * Defines the SDK's public entry point. Callers get the one shared instance from getInstance, call
 * initialize, and then open games or widgets, manage the session and receive events through it.
 * Most operations report failure through a nullable NGError.
 */
package com.syvora.sdk

import android.content.Context

import androidx.annotation.Keep

import com.syvora.sdk.infrastructure.logger.LogLevel
import com.syvora.sdk.model.Configuration
import com.syvora.sdk.model.NGError
import com.syvora.sdk.model.NGSession
import com.syvora.sdk.model.events.NGEvent
import com.syvora.sdk.model.events.ShoppingCartEventData

import java.util.HashMap

@Keep
interface NGCore {

    /**
     * Java callers get no default for logLevel here, so they must pass all three arguments.
     */
    fun initialize(
        context: Context,
        configuration: Configuration,
        logLevel: LogLevel = LogLevel.NONE
    ): NGError?

    fun openInstantGame(params: HashMap<String, *>): NGError?

    fun openDbgGame(
        params: HashMap<String, *>
    ):NGError?

    fun openWidget(widgetName: String, params: HashMap<String, *>? = null): NGError?

    fun setEventListener(listener: ((NGEvent) -> Unit)): NGError?

    fun onBackPressed()

    fun setSession(session: NGSession): NGError?

    fun processLoginData(loginResponseJson: String): NGError?

    val session: NGSession?

    fun clearSession(): NGError?

    fun checkLocation(): NGError?

    fun getShoppingCartStatus(): ShoppingCartEventData

    fun getSDKVersion(): String

    @Keep
    companion object {
        /**
         * Each call returns the same NGCoreImpl object.
         */
        @Synchronized
        fun getInstance(): NGCore {
            return NGCoreImpl
        }
    }

}
