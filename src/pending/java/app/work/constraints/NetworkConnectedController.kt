/*
 * Matches work requiring a CONNECTED network and treats it as blocked unless the network is both
 * connected and validated; a connected but unvalidated network still blocks it.
 */
package app.work.constraints

import androidx.work.NetworkType
import app.constraints.NetworkState
import androidx.work.impl.model.WorkSpec
import constraints.ConstraintTracker

internal class NetworkConnectedController(tracker: ConstraintTracker<NetworkState>) :
    ConstraintController<NetworkState>(tracker) {
    override fun hasConstraint(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.CONNECTED
    }

    override fun isConstrained(
        value: NetworkState
    ): Boolean {
        return !value.isConnected || !value.isValidated
    }
}
