/*
 * Recomputes the whole network state from the ConnectivityManager whenever capabilities change or
 * a network is lost, then pushes it to the tracker. The network and capabilities passed in are
 * only logged, and setState drops results that have not changed.
 */
package constraints

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.work.Logger

class NetworkStateCallback(
    val tracker: NetworkStateTracker
) : ConnectivityManager.NetworkCallback() {

    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        Logger.d().a(
            NetworkStateUtils.tag, "Network capabilities changed: " + capabilities
        )
        tracker.setState(
            NetworkStateUtils.getActiveNetworkState(
                tracker.connectivityManager
            )
        )
    }

    override fun onLost(network: Network) {
        Logger.d().a(
            NetworkStateUtils.tag, "Network connection lost"
        )
        tracker.setState(
            NetworkStateUtils.getActiveNetworkState(
                tracker.connectivityManager
            )
        )
    }
}
