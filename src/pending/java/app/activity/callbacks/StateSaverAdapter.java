/*
 * Saved-state provider that builds a Bundle in one of two ways picked by kind. Kind 0 hands the
 * work to ComponentActivity.g for the source activity. Any other kind treats the source as a
 * StateStore: it first writes the current value of each live flow and the saved bundle of each
 * nested provider into the store through set. Only then does it turn the store's value map into
 * key and value pairs for BundleFactory.bundleOf, so what store.set wrote is part of the result.
 */
package app.activity.callbacks;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import app.compat2.BundleFactory;
import app.games.navigation.SavedStateRegistry;
import state.StateStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateSaverAdapter implements SavedStateRegistry.SavedStateProvider {

    public final int kind;
    public final Object source;

    public StateSaverAdapter(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Bundle saveState() {
        switch (kind) {
            case 0: {
                return ComponentActivity.g((ComponentActivity) source);
            }
            default: {
                StateStore store = (StateStore) source;
                // Flush live flows and nested providers into the value map before bundling it.
                Iterator it = kotlin.collections.MapsKt.toMap(store.liveFlows).entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, MutableStateFlow> entry = (Map.Entry<String, MutableStateFlow>) it.next();
                    store.set((String) entry.getKey(), ((MutableStateFlow) entry.getValue()).getValue());
                }
                // Each nested provider is asked for its own saveState result, which is stored
                // under its key, so nested state ends up as a Bundle value inside the outer
                // bundle.
                Iterator it2 = kotlin.collections.MapsKt.toMap(store.handles).entrySet().iterator();
                while (it2.hasNext()) {
                    Map.Entry<String, SavedStateRegistry.SavedStateProvider> entry2 = (Map.Entry<String, SavedStateRegistry.SavedStateProvider>) it2.next();
                    store.set((String) entry2.getKey(), ((SavedStateRegistry.SavedStateProvider) entry2.getValue()).saveState());
                }
                LinkedHashMap linkedHashMap = store.values;
                Pair[] pairs;
                // An empty value map skips the list building and yields a zero-length pair array.
                if (linkedHashMap.isEmpty()) {
                    pairs = new Pair[0];
                } else {
                    // Pairs keep the LinkedHashMap's insertion order; for example values {a=1,
                    // b=2} become the pairs (a,1) then (b,2).
                    ArrayList list = new ArrayList<>(linkedHashMap.size());
                    for (Map.Entry<String, Object> entry : (Set<Map.Entry<String, Object>>) linkedHashMap.entrySet()) {
                        String key = entry.getKey();
                        Object value = entry.getValue();
                        list.add(new Pair(key, value));
                    }
                    pairs = (Pair[]) list.toArray(new Pair[0]);
                }
                // copyOf makes a same-length copy of the pairs that is passed as the vararg array.
                return BundleFactory.bundleOf(Arrays.copyOf(pairs, pairs.length));
            }
        }
    }
}
