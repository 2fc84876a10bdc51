/*
 * Pool factory that supplies a fresh empty ArrayList whenever a pool needs one.
 */
package app.pool2;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public final class ArrayListFactory implements FactoryPools.Factory {
    @Override // app.pool2.FactoryPools.Factory
    @NonNull
    public final Object create() {
        return new ArrayList<>();
    }
}
