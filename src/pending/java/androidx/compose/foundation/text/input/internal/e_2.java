/*
 * Wraps the InputMethodManager call that accepts stylus handwriting delegation for a view.
 */
package androidx.compose.foundation.text.input.internal;

import android.view.View;

public final class e_2 {
    public static void e(android.view.inputmethod.InputMethodManager inputMethodManager, View view) {
        inputMethodManager.acceptStylusHandwritingDelegation(view);
    }
}
