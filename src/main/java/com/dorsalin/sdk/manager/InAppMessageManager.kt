package com.dorsalin.sdk.manager

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.dorsalin.sdk.models.DorsalinConfiguration
import com.dorsalin.sdk.models.InAppMessage
import com.dorsalin.sdk.models.InAppMessageType
import com.dorsalin.sdk.repository.SimpleBitmapCache
import com.dorsalin.sdk.util.Logger
import com.dorsalin.sdk.view.InAppMessageDialog
import com.dorsalin.sdk.view.InAppMessageRichstyleDialog
import com.dorsalin.sdk.view.InAppMessageRichstyleSlideIn
import com.dorsalin.sdk.view.InAppMessageSlideIn
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

/**
 * Fetches the messages once at start and shows each one a single time, in list order, in the
 * activity that is in front. One message is on screen at a time; one whose activity goes away
 * before the user closed it shows again in the next activity.
 */
internal object InAppMessageManager : Application.ActivityLifecycleCallbacks {
    private const val PREFS_NAME = "dorsalin_inapp_messages"
    private const val SHOWN_IDS_KEY = "shown_message_ids"
    private const val IMAGE_DIRECTORY = "dorsalinsdk_inapp_message_storage"

    private val mainHandler = Handler(Looper.getMainLooper())
    private val messages = CopyOnWriteArrayList<InAppMessage>()
    private var currentActivity: WeakReference<Activity>? = null
    private var presenting = false
    private var presentedIn: WeakReference<Activity>? = null
    private lateinit var prefs: SharedPreferences
    internal lateinit var bitmapCache: SimpleBitmapCache
        private set

    fun start(application: Application, configuration: DorsalinConfiguration) {
        prefs = application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        bitmapCache = SimpleBitmapCache(application, IMAGE_DIRECTORY)
        application.registerActivityLifecycleCallbacks(this)
        thread(name = "DorsalinInAppFetch") {
            try {
                val fetched = InAppMessageFetcher(configuration).fetch()
                Logger.i(this, "Fetched ${fetched.size} in-app messages")
                bitmapCache.preload(fetched.mapNotNull { it.payload?.imageUrl }) {
                    mainHandler.post {
                        messages.addAll(fetched)
                        showNext()
                    }
                }
            } catch (e: Exception) {
                Logger.e(this, "Fetching in-app messages failed: ${e.message}")
            }
        }
    }

    private fun shownIds(): Set<String> = prefs.getStringSet(SHOWN_IDS_KEY, emptySet()) ?: emptySet()

    private fun markShown(message: InAppMessage) {
        prefs.edit().putStringSet(SHOWN_IDS_KEY, shownIds() + message.id).apply()
    }

    private fun showNext() {
        val activity = currentActivity?.get() ?: return
        if (presenting || activity.isFinishing) return
        val shown = shownIds()
        val message = messages.firstOrNull { it.id !in shown && it.messageType != InAppMessageType.UNKNOWN } ?: return
        presenting = true
        presentedIn = WeakReference(activity)
        Logger.i(this, "Showing in-app message ${message.id} (${message.messageType.value})")
        val onDismiss = {
            markShown(message)
            presenting = false
            showNext()
        }
        try {
            val rich = message.isRichText == true
            when (message.messageType) {
                InAppMessageType.MODAL ->
                    if (rich) InAppMessageRichstyleDialog(activity, message, onDismiss).show()
                    else InAppMessageDialog(activity, message, onDismiss).show()
                else ->
                    if (rich) InAppMessageRichstyleSlideIn(activity, message, onDismiss).show()
                    else InAppMessageSlideIn(activity, message, onDismiss).show()
            }
        } catch (e: Exception) {
            Logger.e(this, "Showing in-app message ${message.id} failed", e)
            presenting = false
        }
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = WeakReference(activity)
        showNext()
    }

    override fun onActivityPaused(activity: Activity) {
        if (currentActivity?.get() === activity) currentActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (presenting && presentedIn?.get() === activity) {
            presenting = false
            showNext()
        }
    }
}
