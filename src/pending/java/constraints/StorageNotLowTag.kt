/*
 * Log tag for the storage-not-low tracker, carrying the work library's prefix.
 */
package constraints

import androidx.work.Logger

val StorageNotLowTag: String = Logger.tagWithPrefix("StorageNotLowTracker")
