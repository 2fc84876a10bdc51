/*
 * Builds a NetworkState snapshot from the ConnectivityManager's active network.
 */
package constraints

import android.net.ConnectivityManager
import androidx.work.Logger
import app.constraints.NetworkState
import network.ActiveNetworkCompat
import network.NetworkCompat

object NetworkStateUtils {
    val tag: String = Logger.tagWithPrefix("NetworkStateTracker")
    
    fun getActiveNetworkState(manager: ConnectivityManager): NetworkState {
        var activeNetworkInfo = manager.activeNetworkInfo
        // With no active network info, isConnected is false.
        var isConnected = activeNetworkInfo?.isConnected ?: false
        // Missing capabilities give false. A SecurityException while reading them is logged and
        // also treated as not validated.
        var isValidated: Boolean = try {
            // 16 is NetworkCapabilities.NET_CAPABILITY_VALIDATED
            NetworkCompat.getCapabilities(manager,
                ActiveNetworkCompat.getActiveNetwork(manager))
                ?.let
            { capabilities ->
                NetworkCompat.hasCapability(capabilities, 16)
            } ?: false
        } catch (e: SecurityException) {
            Logger.d().c(tag, "Unable to validate active network", e)
            false
        }
        var isMetered: Boolean = manager.isActiveNetworkMetered
        // With no active network info, isNotRoaming is false rather than true.
        var isNotRoaming = activeNetworkInfo?.isRoaming?.let { !it } ?: false
        return NetworkState(
            isConnected = isConnected,
            isValidated = isValidated,
            isMetered = isMetered,
            isNotRoaming = isNotRoaming
        )
    }
}
