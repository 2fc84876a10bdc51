/*
 * Base for one kind of work constraint: it keeps the work specs that carry that constraint,
 * listens to its tracker only while there are any, and reports them to a WorkConstraintsTracker
 * callback as blocked or met whenever the set or the tracked value changes. Subclasses decide
 * which specs apply and which values block.
 */
package app.work.constraints

import androidx.work.j_2
import app.constraints.ConstraintListener
import app.constraints.WorkConstraintsTracker
import app.constraints.WorkConstraintsTags
import androidx.work.impl.model.WorkSpec
import constraints.ConstraintTracker

internal abstract class ConstraintController<T>(val tracker: ConstraintTracker<T>) :
    ConstraintListener<T> {
    private val matchingWorkSpecs: MutableList<WorkSpec> = ArrayList<WorkSpec>()
    private val matchingWorkSpecIds: MutableList<String> = ArrayList<String>()
    var currentValue: T? = null
        private set
    var callback: WorkConstraintsTracker? = null
    abstract fun hasConstraint(workSpec: WorkSpec): Boolean
    abstract fun isConstrained(value: T): Boolean
    /**
     * Call replace whenever the scheduled set changes; it rebuilds both lists, subscribes to or
     * unsubscribes from the tracker, then reports using the last known value.
     */
    fun replace(workSpecs: MutableCollection<WorkSpec>) {
        matchingWorkSpecs.clear()
        matchingWorkSpecIds.clear()
        for (workSpec in workSpecs) {
            if (hasConstraint(workSpec)) {
                matchingWorkSpecs.add(workSpec)
            }
        }
        for (workSpec in matchingWorkSpecs) {
            matchingWorkSpecIds.add(workSpec.id)
        }
        if (matchingWorkSpecs.isEmpty()) {
            tracker.removeListener(listener = this)
        } else {
            tracker.addListener(listener = this)
        }
        updateCallback(callback, currentValue)
    }

    override fun onConstraintChanged(newValue: T?) {
        currentValue = newValue
        updateCallback(callback, newValue)
    }

    private fun updateCallback(callback: WorkConstraintsTracker?, value: T?) {
        if (matchingWorkSpecs.isEmpty() || callback == null) {
            return
        }
        // A null value means no reading has arrived yet and is reported as constrained, so
        // matching work stays blocked until the tracker delivers a value.
        if (value == null || isConstrained(value)) {
            synchronized (callback.lock) {
                if (callback.listener != null) {
                    callback.listener?.onRefresh(matchingWorkSpecs)
                }
            }
        } else {
            synchronized (callback.lock) {
                val unconstrainedWorkSpecs = ArrayList<WorkSpec?>()
                for (spec in matchingWorkSpecs) {
                    // Only specs the callback does not report as constrained are passed on; for
                    // example, of three matching specs with one still constrained, two reach
                    // onItemsChanged.
                    if (!callback.isWorkSpecConstrained(workSpecId = spec.id)) {
                        unconstrainedWorkSpecs.add(spec)
                    }
                }
                for (workSpec in unconstrainedWorkSpecs) {
                    j_2.d()
                        .a(
                            WorkConstraintsTags.Companion.TAG,
                            "Constraints met for " + workSpec
                        )
                }
                if (callback.listener != null) {
                    callback.listener?.onItemsChanged(unconstrainedWorkSpecs)
                }
            }
        }
    }
}
