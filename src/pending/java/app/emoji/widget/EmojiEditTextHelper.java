/*
 * Attaches emoji handling to an EditText. The constructor adds an EmojiTextWatcher and installs
 * one EmojiEditableFactory shared by every helper, created the first time any helper is built.
 */
package app.emoji.widget;

import android.widget.EditText;

import androidx.annotation.NonNull;

public final class EmojiEditTextHelper {
    public final EditTextHelperImpl helper;

    public static class EditTextHelperBase {
        public EditTextHelperBase() {
        }
    }

    public static final class EditTextHelperImpl extends EditTextHelperBase {
        public final EditText editText;
        public final EmojiTextWatcher watcher;

        public EditTextHelperImpl(@NonNull EditText editText) {
            this.editText = editText;
            EmojiTextWatcher textWatcher = new EmojiTextWatcher(editText);
            this.watcher = textWatcher;
            editText.addTextChangedListener(textWatcher);
            // Double-checked locking on the factory's lock makes sure only one factory is created,
            // even when EditTexts are set up on several threads.
            if (EmojiEditableFactory.instance == null) {
                synchronized (EmojiEditableFactory.lock) {
                    if (EmojiEditableFactory.instance == null) {
                        EmojiEditableFactory factory = new EmojiEditableFactory();
                        try {
                            // The class is loaded without running its static initializers.
                            // dynamicLayoutClass is set before the volatile instance is written,
                            // so any reader that sees the instance also sees it.
                            EmojiEditableFactory.dynamicLayoutClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, EmojiEditableFactory.class.getClassLoader());
                        } catch (Throwable th) {
                            // left null when the class is unavailable
                        }
                        EmojiEditableFactory.instance = factory;
                    }
                }
            }
            editText.setEditableFactory(EmojiEditableFactory.instance);
        }
    }

    public EmojiEditTextHelper(@NonNull EditText editText) {
        this.helper = new EditTextHelperImpl(editText);
    }
}
