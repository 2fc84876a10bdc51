/*
 * Builds each Editable as a SpannableBuilder given the ChangeWatcher class when that class was
 * found, and as the platform default otherwise.
 */
package app.emoji.widget;

import android.text.Editable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.emoji.text.SpannableBuilder;

public final class EmojiEditableFactory extends Editable.Factory {
    public static volatile EmojiEditableFactory instance;
    public static final Object lock = new Object();
    @Nullable
    public static Class<?> dynamicLayoutClass;

    @Override
    public final Editable newEditable(@NonNull CharSequence charSequence) {
        // Read once into a local so the null check and the use see the same value.
        Class<?> cls = dynamicLayoutClass;
        return cls != null ? new SpannableBuilder(cls, charSequence) : super.newEditable(charSequence);
    }
}
