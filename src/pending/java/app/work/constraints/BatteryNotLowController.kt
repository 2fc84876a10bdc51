/*
 * Matches work that requires the battery not to be low and treats it as blocked while the tracked
 * value is false.
 */
package app.work.constraints

import androidx.work.impl.model.WorkSpec
import constraints.ConstraintTracker

internal class BatteryNotLowController(tracker: ConstraintTracker<Boolean>) :
    ConstraintController<Boolean>(tracker) {
    override fun hasConstraint(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiresBatteryNotLow()
    }

    override fun isConstrained(value: Boolean): Boolean {
        return !value
    }
}
