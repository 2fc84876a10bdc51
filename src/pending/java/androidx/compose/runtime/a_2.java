/*
 * Supplier function that returns whatever
 * ActualAndroid_androidKt__MonotonicFrameClock_androidKt.a() yields, computed anew on each invoke.
 */
package androidx.compose.runtime;

import kotlin.jvm.functions.Function0;

public final class a_2 implements Function0 {

    @Override
    public final Object invoke() {
        return ActualAndroid_androidKt__MonotonicFrameClock_androidKt.a();
    }
}
