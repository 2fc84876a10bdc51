/*
 * Restore function that passes a Map to SaveableStateHolderImpl.a and returns its result.
 */
package androidx.compose.runtime.saveable;

import kotlin.jvm.functions.Function1;

import java.util.Map;

public final class i_2 implements Function1 {

    @Override
    public final Object invoke(Object object) {
        return SaveableStateHolderImpl.a((Map) object);
    }
}
