/*
 * Matches work whose required network type is NOT_ROAMING and keeps it blocked unless the network
 * is connected and not roaming; being disconnected blocks it whatever the roaming state.
 */
package app.work.constraints

import androidx.work.NetworkType
import androidx.work.j_2
import app.constraints.NetworkState
import androidx.work.impl.model.WorkSpec
import constraints.ConstraintTracker

internal class NetworkNotRoamingController(tracker: ConstraintTracker<NetworkState>) :
    ConstraintController<NetworkState>(tracker) {
    override fun hasConstraint(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.NOT_ROAMING
    }

    override fun isConstrained(
        value: NetworkState
    ): Boolean {
        return !value.isConnected || !value.isNotRoaming
    }

    private companion object {
        // Log tag of this controller.
        private val TAG: String = j_2.f("NetworkNotRoamingCtrlr")
    }
}
