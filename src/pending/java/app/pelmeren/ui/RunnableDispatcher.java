/*
 * A single Runnable type that, when run, performs one of six actions on its target, chosen by
 * kind.
 */
package app.pelmeren.ui;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.motion.MaterialBackOrchestrator;
import com.google.android.material.search.SearchView;
import com.syvora.sdk.system.GameActivity$showDialogWebView$1$1;
import com.syvora.sdk.system.NGWebView;
import com.va.lottery.feature.pelmeren.PelmerenFragment;
import com.calbeno.xm.sdk.StoryEngine;

public final class RunnableDispatcher implements Runnable {
    /**
     * Values 0 through 4 select specific actions; any other value, negative or larger, falls to
     * the default branch.
     */
    public final int kind;
    public final Object target;

    public RunnableDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        // Each case casts target to its own type, so a mismatched pair throws ClassCastException
        // when run: kind 0 needs a PelmerenFragment, and the default needs a String.
        switch (kind) {
            case 0:
                PelmerenFragment.scrollToFirstPage((PelmerenFragment) target);
                return;
            case 1:
                CarouselLayoutManager.a((CarouselLayoutManager) target);
                return;
            case 2:
                ((MaterialBackOrchestrator) target).startListeningForBackCallbacksWithPriorityOverlay();
                return;
            case 3:
                SearchView.e((SearchView) target);
                return;
            case 4:
                GameActivity$showDialogWebView$1$1.a((NGWebView) target);
                return;
            default:
                StoryEngine.Companion.i((String) target);
                return;
        }
    }
}
