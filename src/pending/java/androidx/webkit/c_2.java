/*
 * Immutable holder pairing a nullable string with a nullable array of d_2 objects, both fixed at
 * construction.
 */
package androidx.webkit;

import androidx.annotation.Nullable;

public final class c_2 {

    @Nullable
    public final String b;

    @Nullable
    public final d_2[] a;

    public c_2(@Nullable String data, @Nullable d_2[] ports) {
        this.b = data;
        this.a = ports;
    }
}
