/*
 * Pairs an IME change listener with a transformed text field state, so that each text change goes
 * to one static method that receives both of them, the two text values and the flag.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.input.TextFieldCharSequence;
import androidx.compose.foundation.text.input.TextFieldState;

public final class y implements TextFieldState.NotifyImeListener {
    public final TextFieldState.NotifyImeListener a;
    public final TransformedTextFieldState b;

    /**
     * The constructor takes the state first and the listener second, the reverse of the field
     * order.
     */
    public y(TransformedTextFieldState transformedTextFieldState, TextFieldState.NotifyImeListener notifyImeListener) {
        this.a = notifyImeListener;
        this.b = transformedTextFieldState;
    }

    @Override
    public final void onChange(TextFieldCharSequence textFieldCharSequence, TextFieldCharSequence textFieldCharSequence2, boolean z) {
        TransformedTextFieldState.a(this.a, this.b, textFieldCharSequence, textFieldCharSequence2, z);
    }
}
