/*
 * Drives save and restore for an app.savedstate.SavedStateController. Restoring attaches the
 * controller if needed and is allowed once, before the lifecycle reaches STARTED. It reads a
 * nested bundle stored under a fixed key into restoredState. Saving merges that restored state
 * with each registered provider's output, taken under the controller's lock, and writes the merged
 * bundle back under the same key. It writes nothing when the merged bundle is empty.
 */
package app.games.navigation;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.compat2.BundleFactory;
import app.state.SavedStateReader;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

import kotlin.Unit;

public final class SavedStateController {
    public final app.savedstate.SavedStateController owner;
    public final SavedStateRegistry registry;

    public SavedStateController(app.savedstate.SavedStateController controller) {
        this.owner = controller;
        // The registry wraps the same controller, so the providers it registers are the ones
        // performSave iterates.
        this.registry = new SavedStateRegistry(controller);
    }

    public final void performAttach() {
        this.owner.performAttach();
    }

    public final void performRestore(Bundle bundle) {
        app.savedstate.SavedStateController controller = this.owner;
        // Attaching happens on demand, so calling performRestore first is enough.
        if (!controller.attached) {
            controller.performAttach();
        }
        LifecycleOwner lifecycleOwner = controller.lifecycleOwner;
        // Throws when the lifecycle is at STARTED or later, so a RESUMED owner fails too.
        if (lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            String message = "performRestore cannot be called when owner is " + lifecycleOwner.getLifecycle().getCurrentState();
            throw new IllegalStateException(message.toString());
        }
        // A second restore throws, even if the first one found no saved state.
        if (controller.restored) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        // A null bundle or a missing key leaves restoredState null, and the controller still
        // counts as restored.
        controller.restoredState = bundle != null && bundle.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key")
                ? SavedStateReader.getBundle(bundle, "androidx.lifecycle.BundlableSavedStateRegistry.key") : null;
        controller.restored = true;
    }

    public final void performSave(Bundle bundle) {
        app.savedstate.SavedStateController controller = this.owner;
        kotlin.collections.a_2.r();
        // Bundle built from zero pairs, which starts empty.
        Bundle bundle2 = BundleFactory.bundleOf(Arrays.copyOf(new Pair[0], 0));
        Bundle restoredState = controller.restoredState;
        // Restored entries are copied first, so state that was restored but not provided again is
        // still carried into this save.
        if (restoredState != null) {
            bundle2.putAll(restoredState);
        }
        // Providers are read under the controller's lock, and each provider's saveState result is
        // stored under its registration key.
        synchronized (controller.lock) {
            for (Map.Entry entry : (Set<Map.Entry>) controller.providers.entrySet()) {
                GameNavHelpers.bundlePutBundle((String) entry.getKey(), bundle2, ((SavedStateRegistry.SavedStateProvider) entry.getValue()).saveState());
            }
            Unit unit = Unit.INSTANCE;
        }
        // With no restored state and no providers, the outer bundle is left untouched.
        if (!bundle2.isEmpty()) {
            GameNavHelpers.bundlePutBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", bundle, bundle2);
        }
    }
}
