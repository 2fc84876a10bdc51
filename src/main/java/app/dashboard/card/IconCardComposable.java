/*
 * Keeps a modifier, a CardListItem, a click action and the changed and defaults ints, and on
 * invoke draws DashboardCardListItem from them with the Composer supplied as the first argument.
 */
package app.dashboard.card;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class IconCardComposable implements Function2 {
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ CardListItem item;
    public final /* synthetic */ Function0 onClick;
    public final /* synthetic */ int changed;
    public final /* synthetic */ int defaults;

    public IconCardComposable(Modifier modifier, CardListItem item, Function0 onClick, int changed, int defaults) {
        this.modifier = modifier;
        this.item = item;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // ORing in 1 forces the item to compose rather than skip, so a stored changed of 2 is sent
        // on as 3, while defaults passes through unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        DashboardCardListItemKt.DashboardCardListItem(this.modifier, this.item, this.onClick, (Composer) p1, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
