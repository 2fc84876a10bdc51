/*
 * Stores a modifier, an item list, a loading flag, an item-click callback and changed flags, and
 * on invoke draws RewardsAndPromosCard from them using the Composer from its first argument.
 */
package app.dashboard.composables;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

public final class ListToggleComposable implements Function2 {
    /**
     * Modifier.Companion here means only the empty default modifier can be passed along.
     */
    public final /* synthetic */ Modifier.Companion modifier;
    public final /* synthetic */ List items;
    public final /* synthetic */ boolean isLoading;
    public final /* synthetic */ Function1 onItemClick;
    public final /* synthetic */ int changed;

    public ListToggleComposable(Modifier.Companion modifier, List items, boolean isLoading, Function1 onItemClick, int changed) {
        this.modifier = modifier;
        this.items = items;
        this.isLoading = isLoading;
        this.onItemClick = onItemClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // Setting bit 0 forces the card to compose rather than skip, so a stored 4 becomes 5, and
        // no defaults mask follows the flags in this call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        RewardsAndPromosComposables.RewardsAndPromosCard(this.modifier, this.items, this.isLoading, this.onItemClick, (Composer) p1, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
