/*
 * Runnable that performs one of two postponed calls chosen by kind. Kind 0 treats the target as a
 * ComponentActivity and the argument as its OnBackPressedDispatcher, and registers the
 * back-invoker observer for it. Any other kind treats the target as an NGWebView and the argument
 * as a string, and passes both to NGWebView.a.
 */
package app.activity.callbacks;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;

import com.syvora.sdk.system.NGWebView;

public final class DeferredAction implements Runnable {

    public final int kind;
    public final android.view.KeyEvent.Callback target;
    public final Object argument;

    public DeferredAction(android.view.KeyEvent.Callback target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Casts follow kind and happen only here, so a mismatched target or argument fails with
        // ClassCastException when run executes, not at construction.
        switch (kind) {
            case 0: {
                ComponentActivity activity = (ComponentActivity) target;
                activity.addObserverForBackInvoker((OnBackPressedDispatcher) argument);
                break;
            }
            default: {
                NGWebView.a((NGWebView) target, (String) argument);
                break;
            }
        }
    }
}
