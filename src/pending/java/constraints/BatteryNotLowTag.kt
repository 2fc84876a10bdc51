/*
 * Log tag for the battery-not-low tracker, carrying the work library's prefix.
 */
package constraints

import androidx.work.Logger

val BatteryNotLowTag: String = Logger.tagWithPrefix("BatteryNotLowTracker")
