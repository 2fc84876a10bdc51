/*
 * Input filter that runs typed or set text through c_2.a().g, choosing what to do from the value
 * of c_2.a().c(). For 1 it handles the incoming text at once. For 0 or 3 it returns the text
 * unchanged and registers, through c_2.a().h, a DeferredFilterRefresh created once per filter.
 * That refresh posts itself to the view's handler from onInitialized. When it runs, if the filter
 * is still installed and the view attached, it replaces the whole text with g's result and keeps
 * the selection.
 */
package app.emoji.widget;

import android.os.Handler;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.emoji2.text.c_2;

import java.lang.ref.WeakReference;

public final class EmojiInputFilter implements InputFilter {
    public DeferredFilterRefresh processor;
    public final TextView textView;

    public static final class DeferredFilterRefresh extends c_2.e_2 implements Runnable {
        /**
         * Weak references keep a pending refresh from holding the view or the filter.
         * onInitialized skips posting once the view is gone, and run does nothing once either one
         * is gone.
         */
        public final WeakReference filterRef;
        public final WeakReference viewRef;

        public DeferredFilterRefresh(TextView textView, EmojiInputFilter emojiInputFilter) {
            this.viewRef = new WeakReference(textView);
            this.filterRef = new WeakReference(emojiInputFilter);
        }

        @Override // androidx.emoji2.text.c_2.e_2
        public final void onInitialized() {
            super.onInitialized();
            TextView textView = (TextView) this.viewRef.get();
            if (textView != null) {
                Handler handler = textView.getHandler();
                // getHandler returns null for a view that is not attached, and then the refresh is
                // dropped.
                if (handler != null) {
                    handler.post(this);
                }
            }
        }

        @Override
        public final void run() {
            TextView textView = (TextView) this.viewRef.get();
            InputFilter inputFilter = (InputFilter) this.filterRef.get();
            if (inputFilter != null && textView != null) {
                InputFilter[] filters = textView.getFilters();
                if (filters != null) {
                    for (int i = 0; i < filters.length; i++) {
                        // Identity check: the refresh applies only while this exact filter is
                        // still among the view's filters.
                        if (filters[i] == inputFilter) {
                            if (!textView.isAttachedToWindow()) {
                                return;
                            }
                            CharSequence text = textView.getText();
                            CharSequence processed = c_2.a().g(text, 0, text == null ? 0 : text.length(), 0);
                            // If g hands back the same object, the text and selection are left as
                            // they are.
                            if (text == processed) {
                                return;
                            }
                            // The selection is read from the processed text before setText. With
                            // both ends set the range is restored; if only one is set, a caret
                            // goes there; if neither is set, no selection is made.
                            int selectionStart = Selection.getSelectionStart(processed);
                            int selectionEnd = Selection.getSelectionEnd(processed);
                            textView.setText(processed);
                            if (processed instanceof Spannable) {
                                Spannable spannable = (Spannable) processed;
                                if (selectionStart < 0 || selectionEnd < 0) {
                                    if (selectionStart >= 0) {
                                        Selection.setSelection(spannable, selectionStart);
                                        return;
                                    } else if (selectionEnd >= 0) {
                                        Selection.setSelection(spannable, selectionEnd);
                                        return;
                                    } else {
                                        return;
                                    }
                                }
                                Selection.setSelection(spannable, selectionStart, selectionEnd);
                                return;
                            }
                            return;
                        }
                    }
                    return;
                }
            }
        }
    }

    public EmojiInputFilter(@NonNull TextView textView) {
        this.textView = textView;
    }

    @Override
    public final CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int dstart, int dend) {
        // In the layout editor the text passes through untouched.
        if (this.textView.isInEditMode()) {
            return charSequence;
        }
        int emojiMatch = c_2.a().c();
        if (emojiMatch != 0) {
            if (emojiMatch == 1) {
                // The text is returned as is when it is null, or when it is the view's own text
                // inserted at 0 into an empty buffer. Otherwise only the start-to-end slice goes
                // to g.
                if ((dend != 0 || dstart != 0 || spanned.length() != 0 || charSequence != this.textView.getText()) && charSequence != null) {
                    if (start != 0 || end != charSequence.length()) {
                        charSequence = charSequence.subSequence(start, end);
                    }
                    return c_2.a().g(charSequence, 0, charSequence.length(), 0);
                }
                return charSequence;
            }
            // Any value other than 0, 1 or 3 returns the text unchanged; 0 and 3 fall through to
            // the deferred path.
            if (emojiMatch != 3) {
                return charSequence;
            }
        }
        c_2 emojiHelper = c_2.a();
        if (this.processor == null) {
            this.processor = new DeferredFilterRefresh(this.textView, this);
        }
        emojiHelper.h(this.processor);
        return charSequence;
    }
}
