/*
 * Holds an empty no-op method and a helper that sets a search bar's horizontal handwriting bounds
 * offsets.
 */
package androidx.compose.foundation.text.input.internal;

import com.google.android.material.search.SearchBar;

public final class p_2 {
    public static void e() {
    }

    public static void f(SearchBar searchBar, float left, float right) {
        // The top and bottom offsets are fixed at zero.
        searchBar.setHandwritingBoundsOffsets(left, 0.0f, right, 0.0f);
    }
}
