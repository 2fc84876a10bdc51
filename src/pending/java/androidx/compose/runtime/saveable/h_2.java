/*
 * Save function that forwards a SaverScope and a SaveableStateHolderImpl to
 * SaveableStateHolderImpl.b.
 */
package androidx.compose.runtime.saveable;

import kotlin.jvm.functions.Function2;

public final class h_2 implements Function2 {

    @Override
    public final Object invoke(Object object, Object object2) {
        return SaveableStateHolderImpl.b((SaverScope) object, (SaveableStateHolderImpl) object2);
    }
}
