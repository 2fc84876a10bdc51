/*
 * Matches work that requires charging and treats it as blocked while the tracked charging value is
 * false.
 */
package app.work.constraints

import androidx.work.impl.model.WorkSpec
import constraints.ConstraintTracker

internal class BatteryChargingController(tracker: ConstraintTracker<Boolean>) :
    ConstraintController<Boolean>(tracker) {
    override fun hasConstraint(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiresCharging()
    }

    override fun isConstrained(value: Boolean): Boolean {
        return !value
    }
}
