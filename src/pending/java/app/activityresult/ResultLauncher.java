/*
 * Starts an activity-result request for one fixed key and contract through a shared
 * ActivityResultRegistry. launch looks the key up in registry.b to get a request code, records the
 * key in registry.d, then calls registry.b with that code, contract and input, so registration
 * must come first.
 */
package app.activityresult;

import androidx.activity.result.ActivityResultRegistry;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ResultLauncher extends ActivityResultLauncher<Object> {
    public final ActivityResultRegistry registry;
    public final String key;
    public final ActivityResultContract<Object, Object> contract;

    public ResultLauncher(ActivityResultRegistry registry, String key,
                          ActivityResultContract<Object, Object> contract
    ) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    @Override  // ActivityResultLauncher
    public final void launch(Object input) {
        ActivityResultRegistry registry = this.registry;
        LinkedHashMap requestCodes = registry.b;
        String key = this.key;
        Object requestCode = requestCodes.get(key);
        ActivityResultContract<Object, Object> contract = this.contract;
        // A key missing from the map has no request code, so launch fails before any registry
        // state changes.
        if (requestCode == null) {

            throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract " + contract + " and input " + input + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
        }
        int i = ((Number) requestCode).intValue();
        ArrayList launchedKeys = registry.d;
        launchedKeys.add(key);
        try {
            registry.b(i, contract, input);
        } catch (Exception e1) {
            // Undoes the earlier add so a failed call leaves no extra entry for the key, then
            // rethrows the same exception.
            launchedKeys.remove(key);
            throw e1;
        }
    }
}
