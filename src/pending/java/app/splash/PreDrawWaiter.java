/*
 * Pre-draw listener that asks the holder's cache, as a ReadyCheck, whether it is ready, and from
 * that answer decides whether the current drawing pass goes ahead.
 */
package app.splash;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PreDrawWaiter
    implements ViewTreeObserver.OnPreDrawListener {

    public final ComponentHolder holder;

    public final View view;

    public PreDrawWaiter(ComponentHolder holder, View view) {
        this.holder = holder;
        this.view = view;
    }

    // Holds back drawing until the check reports ready, then stops listening.
    @Override public boolean onPreDraw() {
        // holder.cache must implement ReadyCheck, or this cast throws ClassCastException;
        // returning false cancels the current drawing pass, returning true lets it proceed.
        if (((ReadyCheck)holder.cache).isReady()) {
            return false;
        } else {
            view.getViewTreeObserver().removeOnPreDrawListener(this);
            return true;
        }
    }
}
