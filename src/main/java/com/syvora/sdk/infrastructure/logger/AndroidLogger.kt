/*
 * Writes SDK log lines to Android logcat under one fixed tag and level-matched priority, prefixing
 * the caller's class name when one is given; it only receives messages the configured level
 * allows.
 */
package com.syvora.sdk.infrastructure.logger

import android.util.Log

internal class AndroidLogger : LogProcessor {
    private fun prepareMsg(className: String, message: String): String {
        // A blank class name gives no prefix, so ("", "hi") yields "hi" while ("Foo", "hi") yields
        // "Foo: hi".
        val classNameFixed = className.takeIf { it.isNotBlank() }
        val classNameInfo = classNameFixed?.plus(": ")
        return (classNameInfo ?: "") + message
    }

    override val alwaysLog: Boolean
        get() = false

    override fun logD(className: String, message: String) {
        Log.println(Log.DEBUG, TAG, prepareMsg(className, message))
    }

    override fun logE(className: String, message: String) {
        Log.println(Log.ERROR, TAG, prepareMsg(className, message))
    }

    companion object {
        private const val TAG = "NGSDK"
    }
}
