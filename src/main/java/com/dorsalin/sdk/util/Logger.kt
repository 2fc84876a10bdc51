package com.dorsalin.sdk.util

import android.util.Log

/**
 * The SDK's log, written to logcat under the tag "Dorsalin" with the caller's class name.
 */
object Logger {
    enum class Level {
        OFF,
        ERROR,
        WARN,
        INFO,
        DEBUG,
        VERBOSE
    }

    var level: Level = Level.INFO

    private const val TAG = "Dorsalin"

    private fun enabled(messageLevel: Level) = messageLevel.ordinal <= level.ordinal

    private fun text(parent: Any, message: String) = "${parent.javaClass.simpleName}: $message"

    fun e(parent: Any, message: String, throwable: Throwable? = null) {
        if (enabled(Level.ERROR)) Log.e(TAG, text(parent, message), throwable)
    }

    fun w(parent: Any, message: String) {
        if (enabled(Level.WARN)) Log.w(TAG, text(parent, message))
    }

    fun i(parent: Any, message: String) {
        if (enabled(Level.INFO)) Log.i(TAG, text(parent, message))
    }

    fun d(parent: Any, message: String) {
        if (enabled(Level.DEBUG)) Log.d(TAG, text(parent, message))
    }

    fun v(parent: Any, message: String) {
        if (enabled(Level.VERBOSE)) Log.v(TAG, text(parent, message))
    }
}
