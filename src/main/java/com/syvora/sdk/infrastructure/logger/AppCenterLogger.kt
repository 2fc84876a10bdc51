package com.syvora.sdk.infrastructure.logger

import android.content.Context
import com.microsoft.appcenter.analytics.Analytics

class AppCenterLogger(context: Context) : LogProcessor {
    override val alwaysLog: Boolean
        get() = true
    private val params = mapOf("AppID" to context.packageName)

    private fun prepareMsg(className: String, message: String): String {
        // A blank class name drops the prefix: ("Foo", "boom") gives "Foo: boom", and ("", "boom")
        // gives "boom".
        val classNamePlusDot = if (className.isBlank()) null else "$className: "
        return (classNamePlusDot ?: "") + message
    }

    override fun logD(className: String, message: String) {
        // Debug messages are not reported to App Center
    }

    override fun logE(className: String, message: String) {
        val msg = prepareMsg(className, message)
        // The prepared message is sent as the event name, with the app id as its property
        Analytics.trackEvent(msg, params)
    }
}
