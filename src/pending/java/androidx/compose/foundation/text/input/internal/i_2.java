/*
 * Creates an empty EditorBoundsInfo builder for the caller to fill and build.
 */
package androidx.compose.foundation.text.input.internal;

import android.view.inputmethod.EditorBoundsInfo;

public final class i_2 {
    public static EditorBoundsInfo.Builder b() {
        return new EditorBoundsInfo.Builder();
    }
}
