/*
 * Compose restart block that calls MoreList again with the arguments captured at the first call.
 * The first argument is the composer to draw with, and the second integer is unboxed but its value
 * is ignored. Each call returns Unit.
 */
package app.more;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.va.lottery.feature.more.MoreScreenComposableKt;

import java.util.List;

public final class MoreListLambda implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final List mainItems;
    public final List resourceItems;
    public final kotlin.jvm.functions.Function1 onItemClick;
    public final boolean isLoading;
    public final M4.a_2 onBack;
    public final int changed;

    public MoreListLambda(boolean enabled, List mainItems, List resourceItems, kotlin.jvm.functions.Function1 onItemClick, boolean isLoading, M4.a_2 onBack, int changed) {
        this.enabled = enabled;
        this.mainItems = mainItems;
        this.resourceItems = resourceItems;
        this.onItemClick = onItemClick;
        this.isLoading = isLoading;
        this.onBack = onBack;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets the lowest bit of the saved changed flags and normalises them with
        // updateChangedFlags; these flags, not the integer passed in, go to the new call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        MoreScreenComposableKt.MoreList(this.enabled, this.mainItems, this.resourceItems, this.onItemClick, this.isLoading, this.onBack, composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
