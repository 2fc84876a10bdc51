/*
 * Builds the four constraint trackers once and keeps them together. Each tracker gets the
 * application context and the same task executor.
 */
package constraints

import android.content.Context
import app.constraints.NetworkState
import tasks.TaskExecutor

class ConstraintTrackers(context: Context, taskExecutor: TaskExecutor) {
    val batteryChargingTracker: ConstraintTracker<Boolean>
    val batteryNotLowTracker: BatteryNotLowTracker
    val networkStateTracker: ConstraintTracker<NetworkState>
    val storageNotLowTracker: ConstraintTracker<Boolean>

    init {
        // The application context is fetched again before each tracker, so all four receive the
        // same context.
        var applicationContext = context.applicationContext
        batteryChargingTracker = BatteryChargingTracker(applicationContext, taskExecutor)
        applicationContext = context.applicationContext
        batteryNotLowTracker = BatteryNotLowTracker(applicationContext, taskExecutor)
        applicationContext = context.applicationContext
        networkStateTracker = NetworkStateTracker(
            applicationContext, taskExecutor
        )
        applicationContext = context.applicationContext
        storageNotLowTracker = StorageNotLowTracker(
            applicationContext, taskExecutor
        )
    }
}
