package analytics

import com.va.lottery.analytics.AnalyticsScreen

/**
 * The app's analytics: the screens the user sees and the events they cause, each event with its
 * parameters, plus the user id and user properties the events are attributed to.
 */
interface Analytics {
    fun trackScreen(screen: AnalyticsScreen)

    /** A screen named at run time (a game's detail page, say), with the section it belongs to. */
    fun trackScreen(screenName: String, rSource: String)

    fun trackEvent(eventName: String, meta: Map<String, Any?>)

    fun setUserId(userId: String?)

    fun setUserProperty(name: String, value: String?)
}
