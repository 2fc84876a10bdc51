package analytics

import android.content.Context

/** Holds the application context that the accessibility report reads the device settings from. */
class AccessibilityAnalytics(@JvmField val context: Context)
