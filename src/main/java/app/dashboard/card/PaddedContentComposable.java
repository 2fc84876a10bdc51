/*
 * Calls DashboardCard with a modifier, content padding, header content and body lambda, plus
 * changed and defaults flags, all fixed at construction; invoke takes the Composer from its first
 * argument and returns Unit.
 */
package app.dashboard.card;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

public final class PaddedContentComposable implements Function2 {
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ PaddingValues contentPadding;
    public final /* synthetic */ DashboardCardHeaderContent headerContent;
    /**
     * Held as a ComposableLambda, which also implements Function2, so the cast in invoke cannot
     * fail.
     */
    public final /* synthetic */ ComposableLambda content;
    public final /* synthetic */ int changed;
    public final /* synthetic */ int defaults;

    public PaddedContentComposable(Modifier modifier, PaddingValues contentPadding, DashboardCardHeaderContent headerContent, ComposableLambda content, int changed, int defaults) {
        this.modifier = modifier;
        this.contentPadding = contentPadding;
        this.headerContent = headerContent;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // Bit 0 is added to the stored changed value to force composition, so 8 turns into 9,
        // while defaults is forwarded as it was stored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        DashboardCardKt.DashboardCard(this.modifier, this.contentPadding, this.headerContent, (Function2) this.content, (Composer) p1, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
