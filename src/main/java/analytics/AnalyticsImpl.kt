package analytics

import android.content.Context
import android.util.Log
import com.va.lottery.analytics.AnalyticsScreen

/**
 * Writes each screen view and event to the log, with the user id and the user properties set so
 * far; no analytics service is linked into this build.
 */
class AnalyticsImpl(private val context: Context) : Analytics {
    private var userId: String? = null
    private val userProperties = LinkedHashMap<String, String?>()

    override fun trackScreen(screen: AnalyticsScreen) {
        trackScreen(screen.name.lowercase().replace('_', ' '), "")
    }

    override fun trackScreen(screenName: String, rSource: String) {
        trackEvent("screen_view", mapOf("screen_name" to screenName, "screen_class" to rSource))
    }

    @Synchronized
    override fun trackEvent(eventName: String, meta: Map<String, Any?>) {
        Log.i(TAG, "$eventName $meta user=$userId $userProperties (${context.packageName})")
    }

    @Synchronized
    override fun setUserId(userId: String?) {
        this.userId = userId
    }

    @Synchronized
    override fun setUserProperty(name: String, value: String?) {
        userProperties[name] = value
    }

    private companion object {
        const val TAG = "Analytics"
    }
}
