/*
 * Repeats one of two composables that take only a Modifier, chosen by kind. Kind 0 renders
 * FeaturedGameCardSkeleton and any other kind renders RewardsBalanceErrorView. Both receive the
 * stored modifier and the stored flags with the lowest bit set through updateChangedFlags.
 */
package actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.dashboard.composables.DashboardHeaderContent;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ModifierComposable implements Function2 {
    public final int kind;
    public final int flags;
    public final Modifier modifier;

    public ModifierComposable(Modifier modifier, int flags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int currentKind = this.kind;
        Composer composer = (Composer) composerArg;
        Integer changed = (Integer) changedArg;
        switch (currentKind) {
            case 0:
                // getClass() here only forces a null check on the changed argument; its value is
                // used in neither branch.
                changed.getClass();
                FeaturedGameCardKt.FeaturedGameCardSkeleton(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                changed.intValue();
                Modifier modifier = this.modifier;
                DashboardHeaderContent.RewardsBalanceErrorView(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
