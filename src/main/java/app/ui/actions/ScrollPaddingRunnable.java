package app.ui.actions;

import android.webkit.WebView;

import com.va.lottery.feature.games.draws.DrawGameDetailFragment;

public final class ScrollPaddingRunnable implements Runnable {
    public final DrawGameDetailFragment fragment;

    /**
     * The web view argument is not stored; only the fragment is kept.
     */
    public ScrollPaddingRunnable(WebView webView, DrawGameDetailFragment drawGameDetailFragment) {
        this.fragment = drawGameDetailFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Padding and image height are read when the runnable runs, not when it was constructed.
        DrawGameDetailFragment fragment = this.fragment;
        // Sets the scroll view's top padding to the expanded image height, keeping the other sides.
        fragment.getScrollView()
                .setPadding(fragment.getScrollView().getPaddingLeft(), fragment.getExpandedImageHeight(),
                fragment.getScrollView().getPaddingRight(), fragment.getScrollView().getPaddingBottom());
    }
}
