/*
 * Sets the fragment's app bar elevation once, just before the next frame is drawn.
 */
package com.va.lottery.feature.pelmeren;

import android.view.ViewTreeObserver;
import com.va.lottery.R;

public final class PelmerenPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final boolean elevated;
    public final PelmerenFragment fragment;

    public PelmerenPreDrawListener(PelmerenFragment pelmerenFragment, boolean elevated) {
        this.fragment = pelmerenFragment;
        this.elevated = elevated;
    }

    @Override
    public final boolean onPreDraw() {
        PelmerenFragment pelmerenFragment = this.fragment;
        // Removing itself first makes this a one-shot listener; left registered, it would run
        // before every frame and cancel each draw.
        pelmerenFragment.getBinding().appBarLayout.getViewTreeObserver().removeOnPreDrawListener(this);
        // Show the scrolling shadow only when elevated
        pelmerenFragment.getBinding().appBarLayout.setElevation(this.elevated ? pelmerenFragment.getResources().getDimension(R.dimen.dimen_scrolling_shadow) : 0.0f);
        // Returning false cancels this frame's draw, so the next frame is drawn with the new
        // elevation.
        return false;
    }
}
