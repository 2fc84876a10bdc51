/*
 * Turns on identity sharing in the broadcast options and returns the call's result for chaining.
 */
package androidx.compose.foundation.text.input.internal;

import android.app.BroadcastOptions;

public final class u {
    public static BroadcastOptions a(BroadcastOptions broadcastOptions) {
        return broadcastOptions.setShareIdentityEnabled(true);
    }
}
