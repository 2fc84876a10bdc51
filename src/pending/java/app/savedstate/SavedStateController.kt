/*
 * Holds saved-state bookkeeping for an owner and attaches it to the owner's lifecycle at most
 * once. performAttach must run while the lifecycle is still INITIALIZED; it then runs the restore
 * callback and registers a StartStopObserver.
 */
package app.savedstate

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import app.games.navigation.RestoreCallback
import app.games.navigation.SavedStateOwner
import app.games.navigation.SavedStateProviders

class SavedStateController(
    val owner: SavedStateOwner,
    val restoreCallback: RestoreCallback
) {
    var restored = false
    val registry = SavedStateProviders()
    val components = mutableMapOf<String, Any?>()
    var restoreAllowed = true
    var restoredState: Bundle? = null

    var attached = false

    fun performAttach() {
        val lifecycle = owner.lifecycle
        // Both checks throw IllegalStateException, so calling this after the owner has reached
        // CREATED fails here.
        check(lifecycle.currentState == Lifecycle.State.INITIALIZED) {
            "Restarter must be created only during owner's initialization stage"
        }
        check(!attached) { "SavedStateRegistry was already attached." }

        // The callback runs before the observer is added and before attached is set. If it throws,
        // the controller stays unattached.
        restoreCallback.invoke()

        lifecycle.addObserver(StartStopObserver(this))
        attached = true
    }
}
