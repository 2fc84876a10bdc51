/*
 * Captures the arguments for RewardsBalanceContainer, namely three strings, a BigDecimal amount,
 * loading and enabled flags, a click action and changed flags, and passes them on invoke with the
 * Composer taken from the first argument.
 */
package app.dashboard.composables;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.math.BigDecimal;

public final class PriceCardComposable implements Function2 {
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ String title;
    public final /* synthetic */ String subtitle;
    public final /* synthetic */ String caption;
    /**
     * Forwarded as the same BigDecimal instance, with no formatting or rounding done here.
     */
    public final /* synthetic */ BigDecimal amount;
    public final /* synthetic */ boolean isLoading;
    public final /* synthetic */ boolean isEnabled;
    public final /* synthetic */ Function0 onClick;
    public final /* synthetic */ int changed;

    public PriceCardComposable(Modifier modifier, String title, String subtitle, String caption, BigDecimal amount, boolean isLoading, boolean isEnabled, Function0 onClick, int changed) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.amount = amount;
        this.isLoading = isLoading;
        this.isEnabled = isEnabled;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // Bit 0 is set on the stored flags so the container composes instead of skipping, so 2
        // becomes 3.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Title, subtitle and caption are all Strings, so a swapped order would still compile;
        // keep this call's order matched to the constructor's.
        DashboardHeaderContent.RewardsBalanceContainer(this.modifier, this.title, this.subtitle, this.caption, this.amount, this.isLoading, this.isEnabled, this.onClick, (Composer) p1, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
