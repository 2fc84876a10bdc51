/*
 * Attaches a result callback to a lifecycle owner for one registry key. On ON_START it puts the
 * contract and callback into the registered map under the key, then hands over any result stored
 * for that key. On ON_STOP it drops that map entry, and on ON_DESTROY it unregisters the key. A
 * stored result is read from pendingResults as a finished value, or from pendingResultData as raw
 * data that the contract parses first.
 */
package app.activityresult;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultRegistry;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import androidx.activity.result.contract.ActivityResultContract;
import app.compat2.BundleCompat;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RegisterLifecycleObserver implements LifecycleEventObserver {
    public final ActivityResultRegistry registry;
    public final String key;
    public final ActivityResultCallback callback;
    public final ActivityResultContract contract;

    public RegisterLifecycleObserver(
            ActivityResultRegistry registry,
            String key,
            ActivityResultCallback callback,
            ActivityResultContract contract
    ) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    /**
     * Only ON_START, ON_STOP and ON_DESTROY change anything. Every other event leaves the registry
     * as it is.
     */
    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        Lifecycle.Event event1 = Lifecycle.Event.ON_START;
        ActivityResultRegistry registry = this.registry;
        String key = this.key;
        if (event1.equals(event)) {
            Map registered = registry.e;
            ActivityResultCallback callback = this.callback;
            ActivityResultContract contract = this.contract;
            // The entry is written before any stored result is handed over, so the key is
            // registered again by the time the callback runs.
            registered.put(key, new ActivityResultRegistry.a_3<>(contract, callback));
            LinkedHashMap pendingResults = registry.f;
            // containsKey is used rather than a null check because a stored pending result may
            // itself be null.
            if (pendingResults.containsKey(key)) {
                Object pendingResult = pendingResults.get(key);
                // Removed before the callback runs, so the result is delivered once.
                pendingResults.remove(key);
                callback.onActivityResult(pendingResult);
            }
            Bundle pendingResultData = registry.g;
            // Bundle results are parsed by the contract only at delivery. Both sources are checked
            // on every start.
            ActivityResult activityResult = BundleCompat.getParcelable(pendingResultData, key, ActivityResult.class);
            if (activityResult != null) {
                pendingResultData.remove(key);
                // The callback gets the contract's parsed output built from the stored
                // ActivityResult's two fields, not the ActivityResult itself.
                callback.onActivityResult(contract.parseResult(activityResult.a, activityResult.b));
                return;
            }
            return;
        }
        if (Lifecycle.Event.ON_STOP.equals(event)) {
            // Only the callback entry is removed here. The key itself is released only on
            // ON_DESTROY through unregister.
            registry.e.remove(key);
        } else {
            if (Lifecycle.Event.ON_DESTROY.equals(event)) {
                registry.unregister(key);
            }
        }
    }
}
