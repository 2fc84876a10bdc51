/*
 * Declares a LifecycleOwner that also exposes a SavedStateRegistry.
 */
package app.games.navigation;

import androidx.lifecycle.LifecycleOwner;

public interface SavedStateRegistryOwner extends LifecycleOwner {
    SavedStateRegistry getSavedStateRegistry();
}
