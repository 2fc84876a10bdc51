package com.calbeno.xm.sdk.common.utils;

import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Sizes of the invite buttons' shapes for the screen's density.
 */
public class ButtonImages {
    private final DisplayMetrics displayMetrics;

    public ButtonImages(DisplayMetrics displayMetrics) {
        this.displayMetrics = displayMetrics;
    }

    public float getCornerRadius() {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, displayMetrics);
    }

    public int getStrokeWidth() {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, displayMetrics));
    }
}
