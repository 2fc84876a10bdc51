/*
 * Static Drawable helpers for tinting and for unwrapping one WrappedDrawable layer.
 */
package app.drawables;

import android.graphics.drawable.Drawable;

public final class DrawableUtils {
    public static void setTint(Drawable drawable, int i) {
        drawable.setTint(i);
    }

    public static <T extends Drawable> T unwrapDrawable(Drawable drawable) {
        // The cast to T is unchecked, so a wrong T throws at the caller rather than here.
        return drawable instanceof WrappedDrawable ? (T) ((WrappedDrawable) drawable).getWrappedDrawable() : (T) drawable;
    }
}
