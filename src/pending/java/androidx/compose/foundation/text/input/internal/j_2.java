/*
 * Wraps two platform calls: sending a broadcast with an options bundle, and adding one visible
 * line's bounds to a cursor anchor builder.
 */
package androidx.compose.foundation.text.input.internal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.CursorAnchorInfo;

public final class j_2 {
    public static void c(Context context, Intent intent, Bundle bundle) {
        // The null argument means no receiver permission is required.
        context.sendBroadcast(intent, null, bundle);
    }

    public static void d(CursorAnchorInfo.Builder builder, float left, float top, float right, float bottom) {
        builder.addVisibleLineBounds(left, top, right, bottom);
    }
}
