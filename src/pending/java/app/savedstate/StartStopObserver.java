/*
 * Lifecycle observer that sets the controller's restoreAllowed to true on ON_START and false on
 * ON_STOP; other events leave it as it is.
 */
package app.savedstate;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class StartStopObserver implements LifecycleEventObserver {
    public final SavedStateController owner;

    public StartStopObserver(SavedStateController controller) {
        // The observer writes its flag directly onto this controller instance.
        this.owner = controller;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            this.owner.restoreAllowed = true;
        } else if (event == Lifecycle.Event.ON_STOP) {
            this.owner.restoreAllowed = false;
        }
    }
}
