package com.calbeno.xm.sdk.surveymanagement.util;

import android.graphics.Rect;
import android.view.View;

import com.calbeno.xm.sdk.surveymanagement.listener.KeyboardVisibilityListener;

/**
 * Watches a window's root view for the soft keyboard: it counts as shown while it covers more than
 * 15% of the view.
 */
public class ViewLayoutHelper {
    private boolean keyboardVisible;

    public void attachKeyboardListener(final KeyboardVisibilityListener listener, final View rootView) {
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visible = new Rect();
            rootView.getWindowVisibleDisplayFrame(visible);
            int height = rootView.getHeight();
            boolean shown = height > 0 && (height - visible.bottom) > height * 0.15;
            if (shown != keyboardVisible) {
                keyboardVisible = shown;
                listener.onVisibilityChanged(shown);
            }
        });
    }
}
