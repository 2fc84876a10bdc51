/*
 * Reports whether a feature named by a string is supported, by collecting every entry of
 * Feature.values whose name matches it.
 */
package androidx.webkit;

import androidx.annotation.NonNull;

import app.webkit.Feature;
import app.webkit.FeatureRegistry;
import app.webkit.SupportedFeature;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;

public final class h_2 {

    public static boolean a(@NonNull String feature) {
        Feature.Variant variant = FeatureRegistry.instance;
        Collection all = Collections.unmodifiableSet(Feature.values);
        HashSet<SupportedFeature> matches = new HashSet<>();
        for (SupportedFeature item : (Collection<SupportedFeature>) all) {
            if (item.getName().equals(feature)) {
                matches.add(item);
            }
        }
        // A name with no matching entry throws RuntimeException rather than returning false, so
        // callers must pass only known names.
        if (matches.isEmpty()) {
            throw new RuntimeException("Unknown feature ".concat(feature));
        }
        // Several entries may share one name; a single supported entry is enough to return true,
        // and false means every match is unsupported.
        for (SupportedFeature item : matches) {
            if (item.isSupported()) return true;
        }
        return false;
    }
}
