/*
 * Two static wrappers over platform APIs: one builds a BoringLayout and one URL-encodes a string
 * as UTF-8.
 */
package androidx.compose.foundation.text.input.internal;

import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public final class g_2 {
    public static BoringLayout a(CharSequence charSequence, TextPaint textPaint, int width, Layout.Alignment alignment, float spacingMult, float spacingAdd, BoringLayout.Metrics metrics, boolean includePad, boolean useFallbackLineSpacing, TextUtils.TruncateAt truncateAt, int ellipsizedWidth) {
        // Moves useFallbackLineSpacing from eighth place to last to match the platform
        // constructor's parameter order.
        return new BoringLayout(charSequence, textPaint, width, alignment, spacingMult, spacingAdd, metrics, includePad, truncateAt, ellipsizedWidth, useFallbackLineSpacing);
    }

    public static String c(String str) {
        // The Charset overload needs no checked-exception handling; spaces become plus signs.
        return URLEncoder.encode(str, StandardCharsets.UTF_8);
    }
}
