/*
 * KeyListener that passes backward and forward delete presses to EmojiProcessor.delete first. It
 * forwards every other call, and any delete that helper leaves unhandled, to the wrapped listener.
 */
package app.emoji.widget;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

import app.emoji.text.EmojiProcessor;

public final class EmojiKeyListener implements KeyListener {
    public final KeyListener delegate;
    public final MetaKeyHelper metaHelper;

    public static final class MetaKeyHelper {
    }

    public EmojiKeyListener(KeyListener keyListener) {
        this.metaHelper = new MetaKeyHelper();
        this.delegate = keyListener;
    }

    @Override
    public final void clearMetaKeyState(View view, Editable editable, int states) {
        this.delegate.clearMetaKeyState(view, editable, states);
    }

    @Override
    public final int getInputType() {
        return this.delegate.getInputType();
    }

    @Override
    public final boolean onKeyDown(View view, Editable editable, int keyCode, KeyEvent keyEvent) {
        boolean handled;
        // 67 is the delete key, 112 the forward delete key
        if (keyCode != 67) {
            // The third argument is true only for forward delete; any other key code is never
            // handled here.
            handled = keyCode != 112 ? false : EmojiProcessor.delete(editable, keyEvent, true);
        } else {
            handled = EmojiProcessor.delete(editable, keyEvent, false);
        }
        // After a delete handled here, the meta key state is updated as after a normal keypress,
        // and the wrapped listener is not called.
        if (handled) {
            MetaKeyKeyListener.adjustMetaAfterKeypress(editable);
        }
        return handled || this.delegate.onKeyDown(view, editable, keyCode, keyEvent);
    }

    @Override
    public final boolean onKeyOther(View view, Editable editable, KeyEvent keyEvent) {
        return this.delegate.onKeyOther(view, editable, keyEvent);
    }

    @Override
    public final boolean onKeyUp(View view, Editable editable, int keyCode, KeyEvent keyEvent) {
        return this.delegate.onKeyUp(view, editable, keyCode, keyEvent);
    }
}
