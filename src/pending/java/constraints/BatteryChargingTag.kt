/*
 * Log tag for the battery charging tracker, carrying the work library's prefix.
 */
package constraints

import androidx.work.Logger

val BatteryChargingTag: String = Logger.tagWithPrefix("BatteryChrgTracker")
