/*
 * Marks the given EditText as a stylus handwriting delegate.
 */
package androidx.compose.foundation.text.input.internal;

import android.widget.EditText;

public final class k_2 {
    public static void d(EditText editText) {
        editText.setIsHandwritingDelegate(true);
    }
}
