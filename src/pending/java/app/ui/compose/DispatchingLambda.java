/*
 * Restart lambda shared by four composables, selected by kind: BackButton, DetailHeader, the
 * CompositionLocalKt.a call, and PointsBalanceHeader. Each case casts first and second to the
 * types its target takes and passes along the composer it receives. Cases 0 and 1 and the default
 * force a rerun by setting the lowest bit of the captured flags. Case 2 instead forwards flags and
 * the incoming int unchanged.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.va.lottery.feature.rewards.RewardDetailBottomContentComposableKt;
import com.va.lottery.feature.rewards.points_history.PointsHistoryComposableKt;
import com.va.lottery.view.header.compose.LotteryTopAppBarKt;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DispatchingLambda implements Function2 {
    // Selects which composable this lambda restarts.
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * Captured changed bits of the original call, reused on every restart.
     */
    public final int flags;

    /**
     * flags comes first in the parameter list but is stored last. Any kindCode other than 0, 1 or
     * 2 falls through to PointsBalanceHeader.
     */
    public DispatchingLambda(int flags, int kindCode, Object first, Object second) {
        this.kind = kindCode;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int o = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Modifier modifier = (Modifier) this.first;
                // BackButton takes the bits first and the modifier last, unlike the other targets,
                // where the bits come last.
                LotteryTopAppBarKt.BackButton(o, (Function0) this.second, composer, modifier);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int o2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Both captured objects must be Strings, or the cast throws before DetailHeader
                // runs.
                RewardDetailBottomContentComposableKt.DetailHeader((String) this.first, (String) this.second, composer2, o2);
                return Unit.INSTANCE;
            case 2:
                // The only case that uses the incoming int and returns the callee's result
                // directly instead of Unit.
                return CompositionLocalKt.a((ProvidedValue) this.first, (Function2) this.second, this.flags, (Composer) obj, ((Number) obj2).intValue());
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                int o3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                PointsHistoryComposableKt.PointsBalanceHeader((BigDecimal) this.first, (Function0) this.second, composer3, o3);
                return Unit.INSTANCE;
        }
    }
}
