/*
 * Wraps an EditText's input connection so that surrounding-text deletes remove whole EmojiSpans
 * rather than parts of them. Both delete overrides first call Emoji9DeleteHelper.deleteSurrounding
 * on the field's current editable, counting in code units or in code points. They fall back to the
 * wrapped connection when it returns false. The helper acts only when the selection is a caret and
 * at least one EmojiSpan overlaps the range it computes; it then widens the range over each such
 * span and deletes it inside a batch edit.
 */
package app.emoji.widget;

import android.text.Editable;
import android.text.Selection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.emoji2.text.c_2;

import app.emoji.text.EmojiSpan;

public final class EmojiInputConnection extends InputConnectionWrapper {
    public final EditText editText;
    public final Emoji9DeleteHelper deleteHelper;

    public static final class Emoji9DeleteHelper {
        /**
         * Returns true only when it deleted text itself. A null editable, a negative length, a
         * selected range or no EmojiSpan in range all return false, so the caller uses the default
         * deletion.
         */
        public static boolean deleteSurrounding(@NonNull EmojiInputConnection inputConnection, @NonNull Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
            int start;
            int end;
            if (editable == null || beforeLength < 0 || afterLength < 0) {
                return false;
            }
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            // Both ends must be set and equal, so this runs only for a caret, not for a selected
            // range.
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                if (inCodePoints) {
                    // walk back over beforeLength code points; an unpaired surrogate aborts
                    int remaining = Math.max(beforeLength, 0);
                    int index = selectionStart;
                    boolean afterLowSurrogate = false;
                    start = -1;
                    if (selectionStart >= 0 && editable.length() >= selectionStart) {
                        // Going back from the caret, a low surrogate must be preceded by a high
                        // one to count as one code point. With 'a' at 0, an emoji pair at 1 and 2,
                        // 'b' at 3 and the caret at 4, a beforeLength of 2 counts 'b', then the
                        // pair, and sets start to 1.
                        while (true) {
                            if (remaining == 0) {
                                start = index;
                                break;
                            }
                            index--;
                            // Hitting the text start ends the walk early. start becomes 0, unless
                            // the last char seen was a low surrogate with no high half before it,
                            // which leaves start at -1.
                            if (index < 0) {
                                if (!afterLowSurrogate) {
                                    start = 0;
                                }
                                break;
                            }
                            char charAt = editable.charAt(index);
                            if (afterLowSurrogate) {
                                if (!Character.isHighSurrogate(charAt)) {
                                    break;
                                }
                                remaining--;
                                afterLowSurrogate = false;
                            } else if (!Character.isSurrogate(charAt)) {
                                remaining--;
                            } else if (Character.isHighSurrogate(charAt)) {
                                break;
                            } else {
                                afterLowSurrogate = true;
                            }
                        }
                    }
                    // walk forward over afterLength code points; an unpaired surrogate aborts
                    remaining = Math.max(afterLength, 0);
                    index = selectionEnd;
                    int length = editable.length();
                    // Mirror of the backward walk: a high surrogate must be followed by a low one.
                    // Running off the end sets end to the length, unless the walk stopped
                    // mid-pair.
                    boolean afterHighSurrogate = false;
                    end = -1;
                    if (selectionEnd >= 0 && length >= selectionEnd) {
                        while (true) {
                            if (remaining == 0) {
                                end = index;
                                break;
                            }
                            if (index >= length) {
                                if (!afterHighSurrogate) {
                                    end = length;
                                }
                                break;
                            }
                            char charAt = editable.charAt(index);
                            if (afterHighSurrogate) {
                                if (!Character.isLowSurrogate(charAt)) {
                                    break;
                                }
                                remaining--;
                                index++;
                                afterHighSurrogate = false;
                            } else if (!Character.isSurrogate(charAt)) {
                                remaining--;
                                index++;
                            } else if (Character.isLowSurrogate(charAt)) {
                                break;
                            } else {
                                index++;
                                afterHighSurrogate = true;
                            }
                        }
                    }
                    if (start == -1 || end == -1) {
                        return false;
                    }
                } else {
                    // In code-unit mode the range is only clamped: caret 2, beforeLength 5 and
                    // afterLength 1 in a 4-char text give start 0 and end 3.
                    start = Math.max(selectionStart - beforeLength, 0);
                    end = Math.min(selectionEnd + afterLength, editable.length());
                }
                EmojiSpan[] emojiSpans = editable.getSpans(start, end, EmojiSpan.class);
                if (emojiSpans != null && emojiSpans.length > 0) {
                    for (EmojiSpan span : emojiSpans) {
                        int spanStart = editable.getSpanStart(span);
                        int spanEnd = editable.getSpanEnd(span);
                        // Each span widens the range. With a span over 1 to 3 and the caret at 3,
                        // deleting one char gives start 2 and end 3; the span moves start to 1, so
                        // the whole span is deleted.
                        start = Math.min(spanStart, start);
                        end = Math.max(spanEnd, end);
                    }
                    int deleteStart = Math.max(start, 0);
                    int deleteEnd = Math.min(end, editable.length());
                    // The delete is made inside a batch edit on this connection, so it is grouped
                    // as one edit.
                    inputConnection.beginBatchEdit();
                    editable.delete(deleteStart, deleteEnd);
                    inputConnection.endBatchEdit();
                    return true;
                }
            }
            return false;
        }
    }

    public EmojiInputConnection(@NonNull EditText editText, @NonNull InputConnection inputConnection, @NonNull EditorInfo editorInfo) {
        super(inputConnection, false);
        this.deleteHelper = new Emoji9DeleteHelper();
        this.editText = editText;
        if (c_2.d()) {
            c_2.a().i(editorInfo);
        }
    }

    @Override
    public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // Code-unit deletion; when the helper declines, the wrapped connection deletes as usual.
        return Emoji9DeleteHelper.deleteSurrounding(this, this.editText.getEditableText(), beforeLength, afterLength, false) || super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public final boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        return Emoji9DeleteHelper.deleteSurrounding(this, this.editText.getEditableText(), beforeLength, afterLength, true) || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
    }
}
