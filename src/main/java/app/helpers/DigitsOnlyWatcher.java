/*
 * Keeps an editable field digits-only: after each change, any character outside 0–9 is removed by
 * rewriting the whole buffer. The callback only receives text with no non-digits, or null.
 */
package app.helpers;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

@StabilityInferred(parameters = 1)
public final class DigitsOnlyWatcher implements TextWatcher {

    public static final Regex nonDigitPattern = new Regex("[^0-9]");

    public final Function1<? super Editable, ?> onChange;

    public DigitsOnlyWatcher(Function1<? super Editable, ?> onChange) {
        this.onChange = onChange;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (s != null) {
            Regex regex = nonDigitPattern;
            // Strip non-digits; the edit re-triggers this watcher with the cleaned text.
            if (regex.containsMatchIn(s)) {
                // This returns without calling onChange, so "1a2" is never delivered. It becomes
                // "12", and the nested pass delivers "12".
                s.replace(0, s.length(), regex.replace(s, ""));
                return;
            }
        }
        // This is also reached when s is null, so onChange must accept a null argument.
        this.onChange.invoke(s);
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}
