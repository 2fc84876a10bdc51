/*
 * Replays one single-argument composable call when Compose restarts its scope, choosing the target
 * by kind: 0 CardHeader, 1 restartFeatureFlagDetails, any other DashboardFeaturedCardSkeleton.
 */
package app.compose.lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.dashboard.card.DashboardFeaturedGameCardKt;

import com.va.lottery.feature.games.scratchers.ScratcherDemoComposableKt;
import com.va.lottery.feature_flags.FeatureFlag;
import com.va.lottery.feature_flags.FeatureFlagDetailComposableKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restart callback for recomposition; kind selects which composable is invoked again.
public final class FeatureFlagLambda implements Function2 {
    public final int kind;
    public final Object argument;
    public final int changed;

    /**
     * Parameters come in the order argument, changed, kind, unlike the field order. The argument
     * is cast according to kind only at replay.
     */
    public FeatureFlagLambda(Object argument, int changed, int kind) {
        this.kind = kind;
        this.argument = argument;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        Integer changedValue = (Integer) changedArg;
        switch (kind) {
            case 0: {
                // Unboxing only null-checks the incoming int. The stored mask with bit 0 set
                // drives the replay.
                changedValue.intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ScratcherDemoComposableKt.CardHeader((Function0) this.argument, composer, flags);
                return Unit.INSTANCE;
            }
            case 1:
                // Unlike the other cases, this one hands over both the raw stored mask and the
                // incoming int, and passes back that call's own return value.
                return FeatureFlagDetailComposableKt.restartFeatureFlagDetails((FeatureFlag) this.argument, this.changed, composer, changedValue.intValue());
            default: {
                changedValue.getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The argument must be exactly Modifier.Companion, not any Modifier, or the cast
                // fails.
                DashboardFeaturedGameCardKt.DashboardFeaturedCardSkeleton((Modifier.Companion) this.argument, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
