/*
 * Exposes one log tag, built with the WorkManager Logger prefix, as a static Java field.
 */
package app.work

import androidx.work.Logger

object ConstraintTrackerLog {
    @JvmField
    val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")
}
