package analytics

import android.util.Log

/**
 * The events the activity screens send without an injected [Analytics]. Like [AnalyticsImpl], each
 * event is written to the log; no analytics service is linked into this build.
 */
object Analytics2 {
    fun send(eventName: String, params: Map<String, Any?> = emptyMap()) = trackEvent(eventName, params)

    fun logEvent(eventName: String, params: Map<String, Any?> = emptyMap()) = trackEvent(eventName, params)

    /** A finished login, with the name the player signed in with. */
    fun logEvent(login: Boolean, username: String?) =
        trackEvent("login", mapOf("login" to login, "username" to username))

    @Synchronized
    fun trackEvent(eventName: String, params: Map<String, Any?> = emptyMap()) {
        Log.i(TAG, "$eventName $params")
    }

    private const val TAG = "Analytics"
}
