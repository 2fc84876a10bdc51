/*
 * Matches work requiring an UNMETERED or TEMPORARILY_UNMETERED network, and blocks it while
 * disconnected or while the network reports as metered.
 */
package app.work.constraints

import androidx.work.NetworkType
import app.constraints.NetworkState
import androidx.work.impl.model.WorkSpec
import constraints.ConstraintTracker

internal class NetworkUnmeteredController(tracker: ConstraintTracker<NetworkState>) :
    ConstraintController<NetworkState>(tracker) {
    override fun hasConstraint(workSpec: WorkSpec): Boolean {
        val requiredNetworkType: NetworkType? = workSpec.constraints.getRequiredNetworkType()
        // The two types are compared by identity, and a null required type matches neither.
        return requiredNetworkType === NetworkType.UNMETERED ||
                requiredNetworkType === NetworkType.TEMPORARILY_UNMETERED
    }

    override fun isConstrained(
        value: NetworkState
    ): Boolean {
        return !value.isConnected || value.isMetered
    }
}
