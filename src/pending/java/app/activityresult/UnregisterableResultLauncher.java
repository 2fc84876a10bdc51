/*
 * Runs the same launch flow for a fixed key and contract on an ActivityResultRegistry, and adds an
 * unregister call that passes that key back to the registry.
 */
package app.activityresult;

import androidx.activity.result.ActivityResultRegistry;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class UnregisterableResultLauncher extends ActivityResultLauncher<Object> {
    public final ActivityResultRegistry registry;
    public final String key;
    public final ActivityResultContract<Object, Object> contract;

    public UnregisterableResultLauncher(ActivityResultRegistry registry, String key,
                                        ActivityResultContract<Object, Object> contract
    ) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    @Override
    public final void launch(Object input) {
        ActivityResultRegistry registry = this.registry;
        LinkedHashMap requestCodes = registry.b;
        String key = this.key;
        Object requestCode = requestCodes.get(key);
        ActivityResultContract<Object, Object> contract = this.contract;
        // Throws IllegalStateException when registry.b holds no request code for the key; the
        // message names both the contract and the input.
        if (requestCode == null) {

            throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract " + contract + " and input " + input + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
        }
        int i = ((Number) requestCode).intValue();
        ArrayList launchedKeys = registry.d;
        // The key is recorded before the hand-off to registry.b and removed again if that throws,
        // so a failed launch adds no extra entry to registry.d.
        launchedKeys.add(key);
        try {
            registry.b(i, contract, input);
        } catch (Exception e1) {
            launchedKeys.remove(key);
            throw e1;
        }
    }

    /**
     * The fields are final, so after unregistering, this object still refers to the same registry
     * and key.
     */
    public final void unregister() {
        ActivityResultRegistry registry = this.registry;
        registry.unregister(this.key);
    }
}
