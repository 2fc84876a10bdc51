package com.calbeno.xm.sdk.common.ui.drawables;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.calbeno.xm.sdk.common.utils.ButtonImages;

/**
 * Backgrounds of the invite buttons: filled in the base colour for the positive button, outlined
 * in it for the negative one.
 */
public class InviteButtonBackground {

    public static Drawable enabledPositiveButton(Context context, ButtonImages images, int baseColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(images.getCornerRadius());
        drawable.setColor(baseColor);
        return drawable;
    }

    public static Drawable enabledNegativeButton(Context context, ButtonImages images, int baseColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(images.getCornerRadius());
        drawable.setColor(Color.WHITE);
        drawable.setStroke(images.getStrokeWidth(), baseColor);
        return drawable;
    }
}
