/*
 * Digit-only input field that keeps a zero-width space at the head of its text, so a backspace on
 * a field that looks empty still deletes a character and can be reported. The overridden setText
 * re-adds that marker, onSelectionChanged keeps the cursor behind it, and the length filter leaves
 * room for it. InputWatcher removes stray characters and treats a missing marker as a backspace on
 * empty input. Otherwise it gives listeners the text without the marker.
 */
package app.listeners;

import app.helpers.NullSafePasswordTransformation;

import kotlin.jvm.functions.Function1;

import kotlin.text.StringsKt;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.text.Regex;

import kotlin.Unit;

@StabilityInferred(parameters = 0)
public final class NumberInputEditText extends AppCompatEditText {
    /**
     * Digit limit, not counting the marker; the constructor sets it to -1, so the first
     * setMaxInputLength call with any other value installs a filter.
     */
    public int maxInputLength;
    /**
     * Created with this view and registered in the constructor; the outer getters and setters read
     * and write its two listener fields.
     */
    public final InputWatcher watcher = new InputWatcher(this);

    public static final class InputWatcher implements TextWatcher {
        public final NumberInputEditText editText;

        public Function1<? super CharSequence, Unit> afterTextChangedListener;

        public Function1<? super View, Unit> backspacePressedListener;

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public final void afterTextChanged(Editable editable) {
            String digits = "";
            if (editable != null && InputWatcher.nonDigitPattern.containsMatchIn(editable)) {
                editable.replace(0, editable.length(), InputWatcher.nonDigitPattern.replace(editable, ""));
                return;
            }

            if (editable != null && (editable.length() == 0 || !StringsKt.startsWith(editable, "\u200b", false))) {
                // The zero-width prefix is gone, so backspace was pressed on an empty field
                Function1<? super View, Unit> backspaceListener = this.backspacePressedListener;
                if (backspaceListener != null) {
                    backspaceListener.invoke(this.editText);
                }

                this.editText.setText(editable.toString());
                return;
            }

            // With a null Editable the listener still runs and receives an empty string.
            Function1<? super CharSequence, Unit> textListener = this.afterTextChangedListener;
            if (textListener != null) {
                if (editable != null) {
                    String text = editable.toString();
                    digits = StringsKt.replace(text, "\u200b", "", false);
                }
                textListener.invoke(digits);
            }
        }

        public InputWatcher(NumberInputEditText editText) {
            this.editText = editText;
            this.afterTextChangedListener = null;
            this.backspacePressedListener = null;
        }

        /**
         * Matches anything but an ASCII digit or the marker, so cleaning keeps the marker.
         */
        public static final Regex nonDigitPattern = new Regex("[^0-9\u200b]");
    }

    public final Function1<CharSequence, Unit> getAfterTextChangedListener() {
        return (Function1<CharSequence, Unit>) this.watcher.afterTextChangedListener;
    }

    public final void setAfterTextChangedListener(Function1<? super CharSequence, Unit> value) {
        this.watcher.afterTextChangedListener = value;
    }

    public final Function1<View, Unit> getOnBackspacePressedOnEmptyViewListener() {
        return (Function1<View, Unit>) this.watcher.backspacePressedListener;
    }

    public final void setOnBackspacePressedOnEmptyViewListener(Function1<? super View, Unit> value) {
        this.watcher.backspacePressedListener = value;
    }

    public final void setMaxInputLength(int value) {
        if (value != this.maxInputLength) {
            this.maxInputLength = value;
            this.setFilters(new InputFilter[]{new InputFilter.LengthFilter(value + 1)});
        }

    }


    @Override
    public final void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Position 0 lies before the marker, so moving the start to 1 keeps the marker from being
        // selected or typed over; select-all on focus (0,3) becomes (1,3). The nested call sees a
        // start of 1 and does not loop.
        if (String.valueOf(this.getText()).length() > 0 && selStart == 0) {
            this.setSelection(1, selEnd < 1 ? 1 : selEnd);
        }

    }

    @Override
    public final void setText(CharSequence text, TextView.BufferType type) {
        // Only one leading marker is removed, so text that already carries it, as afterTextChanged
        // passes, is not doubled.
        if (text != null && StringsKt.startsWith(text, "\u200b", false)) {
            if (text.length() > 1) {
                text = text.subSequence(1, text.length());
            } else {
                text = "";
            }
        }

        // A zero-width space always leads the text so a backspace on empty input can be noticed
        super.setText("\u200b" + text, type);
    }

    public NumberInputEditText(Context context, int textAppearanceStyle) {
        super(context, null, 0);
        // 17 is Gravity.CENTER; the 5 passed to setImeOptions below is EditorInfo.IME_ACTION_NEXT.
        this.setGravity(17);
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
        this.setSelectAllOnFocus(true);
        // Number class with the password variation (its plain digit keypad); the transformation below
        // keeps the digits shown.
        this.setInputType(18);
        this.setImeOptions(5);
        this.setTransformationMethod(new NullSafePasswordTransformation());
        this.setTextAppearance(textAppearanceStyle);
        this.addTextChangedListener(this.watcher);
        this.maxInputLength = -1;
    }
}
