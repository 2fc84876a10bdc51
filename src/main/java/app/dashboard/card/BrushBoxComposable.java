/*
 * Stores a modifier, title, title colour, brush, trailing content and changed flags at
 * construction, then on invoke hands them, with the Composer given as the first argument, to
 * DashboardCardHeader and returns Unit.
 */
package app.dashboard.card;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;

public final class BrushBoxComposable implements Function2 {
    /**
     * Typed as Modifier.Companion, so the only value it can hold is the empty default Modifier
     * object.
     */
    public final /* synthetic */ Modifier.Companion modifier;
    public final /* synthetic */ String title;
    public final /* synthetic */ long titleColor;
    public final /* synthetic */ Brush brush;
    public final /* synthetic */ Function2 trailingContent;
    public final /* synthetic */ int changed;

    public BrushBoxComposable(Modifier.Companion modifier, String title, long titleColor, Brush brush, Function2 trailingContent, int changed) {
        this.modifier = modifier;
        this.title = title;
        this.titleColor = titleColor;
        this.brush = brush;
        this.trailingContent = trailingContent;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // ORing in 1 sets bit 0, the force flag in Compose's changed encoding, before the value
        // goes through updateChangedFlags; a stored value of 4 becomes 5.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The last argument is a fixed 0 rather than a stored value.
        DashboardCardKt.DashboardCardHeader(this.modifier, this.title, this.titleColor, this.brush, this.trailingContent, (Composer) p1, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
