/*
 * Holds the prefixed logging tag used for work constraint tracking.
 */
package app.constraints

import androidx.work.Logger

object WorkConstraintsTags {
    val TAG: String = Logger.tagWithPrefix("WorkConstraintsTracker")
}
