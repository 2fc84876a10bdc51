/*
 * Casts an object to SegmentFinder; any other type throws ClassCastException.
 */
package androidx.compose.foundation.text.input.internal;

import android.text.SegmentFinder;

public final class n_2 {
    public static SegmentFinder c(Object obj) {
        return (SegmentFinder) obj;
    }
}
