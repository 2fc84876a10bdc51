/*
 * One Function2 class stands in for four composable calls, picked by kind: 0 draws
 * FilterEmptyState, 1 PromotionOverviewSection, 2 BadgesList, and any other kind calls
 * recomposeInstallationId. Each call receives arg, the Composer from the first argument and change
 * bits derived from changedFlags.
 */
package app.ui.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.va.lottery.feature.games.filter.PreliminaryFilter;
import com.va.lottery.feature_flags.FeatureFlagDebugMenuComposableKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.PromoDetailBottomContentComposable;
import app.ui.PromoDetailUIModel;

import rewards.MyBadgesCardKt;

import java.util.List;

public final class ComposeDispatcher implements Function2 {
    /**
     * Must match kind: a PreliminaryFilter for 0, a PromoDetailUIModel for 1, a List for 2 and a
     * String otherwise, or the cast throws ClassCastException.
     */
    public final Object arg;
    public final int changedFlags;
    public final int kind;

    public ComposeDispatcher(Object obj, int changedFlags, int kind) {
        this.kind = kind;
        this.arg = obj;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((Number) obj2).intValue();
                // OR 1 sets the lowest change bit before updateChangedFlags so the callee
                // recomposes; example: 4 becomes 5.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                PreliminaryFilter preliminaryFilter = (PreliminaryFilter) this.arg;
                Composer composer = (Composer) obj;
                FilterEmptyStateComposableKt.FilterEmptyState(preliminaryFilter, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                ((Number) obj2).intValue();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                PromoDetailBottomContentComposable.PromotionOverviewSection((PromoDetailUIModel) this.arg, (Composer) obj, iUpdateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                ((Number) obj2).intValue();
                int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                MyBadgesCardKt.BadgesList((List) this.arg, (Composer) obj, iUpdateChangedFlags3);
                return Unit.INSTANCE;
            default:
                // Unlike the other kinds, this passes changedFlags unchanged plus the second
                // argument as an int, and returns whatever that method returns.
                return FeatureFlagDebugMenuComposableKt.recomposeInstallationId((String) this.arg, this.changedFlags, (Composer) obj, ((Number) obj2).intValue());
        }
    }
}
