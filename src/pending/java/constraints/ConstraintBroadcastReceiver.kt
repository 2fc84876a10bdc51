/*
 * Forwards every broadcast it receives to the given callback, passing only the Intent and leaving
 * the Context unused.
 */
package constraints

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class ConstraintBroadcastReceiver(
    val callback: BroadcastCallback<Any>
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        callback.handleIntent(intent)
    }
}
