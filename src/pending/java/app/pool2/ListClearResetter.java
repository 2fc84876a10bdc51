/*
 * Pool resetter that clears a released list; any non-List argument fails the cast.
 */
package app.pool2;

import androidx.annotation.NonNull;

import java.util.List;

public final class ListClearResetter implements FactoryPools.Resetter {
    @Override // app.pool2.FactoryPools.Resetter
    public final void reset(@NonNull Object list) {
        ((List) list).clear();
    }
}
