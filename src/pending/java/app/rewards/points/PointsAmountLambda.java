/*
 * Re-runs the pointsAmount composable with the captured BigDecimal amount when Compose invokes it
 * with a composer. It passes on change flags derived from the captured ones.
 */
package app.rewards.points;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.va.lottery.feature.rewards.points_history.PointsHistoryComposableKt;

import java.math.BigDecimal;

import kotlin.Unit;

/**
 * Restart lambda that re-runs pointsAmount with the captured amount.
 */
public final class PointsAmountLambda implements Function2 {
    public final int changedFlags;
    public final BigDecimal amount;

    public PointsAmountLambda(int changedFlags, BigDecimal amount) {
        this.amount = amount;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // Bit 1 is forced on in the captured flags before updateChangedFlags adjusts them. The
        // second invoke argument is only cast, so its value plays no part.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        BigDecimal amount = this.amount;

        PointsHistoryComposableKt.pointsAmount(amount, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
