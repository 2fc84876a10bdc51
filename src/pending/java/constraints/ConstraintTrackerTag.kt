/*
 * Log tag carrying the work library's prefix, used by ConstraintTracker when logging the initial
 * state.
 */
package constraints

import androidx.work.Logger

val ConstraintTrackerTag: String = Logger.tagWithPrefix("ConstraintTracker")
