/*
 * Loads a drawable by resource id through AppCompatResources and returns whatever it gives, which
 * may be null.
 */
package app.drawable;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

public final class DrawableLoader {

    @Nullable
    public static Drawable loadDrawable(@NonNull Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }
}
