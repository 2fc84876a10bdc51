/*
 * Re-runs one of two screenRefresh composables when Compose invokes it with a composer. The
 * captured mode picks which one, and both get the captured flags with bit 1 set, passed through
 * updateChangedFlags.
 */
package app.rewards.points;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.va.lottery.feature.rewards.points_history.PointsHistoryComposableKt;
import com.va.lottery.feature.rewards.redeem_points.RedeemPointsComposableKt;

import kotlin.Unit;

/**
 * Restart lambda: mode 0 refreshes the points history screen, and any other mode refreshes the
 * redeem points screen.
 */
public final class ScreenRefreshLambda implements Function2 {
    public final int changedFlags;
    public final int mode;

    public ScreenRefreshLambda(int changedFlags, int mode) {
        this.mode = mode;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        int mode = this.mode;
        Composer composer = (Composer) o1;
        ((Integer) o2).intValue();
        // Only 0 is matched. For example, mode 0 calls the points history refresh, while 1, -1 or
        // any other value falls to default and calls the redeem points refresh. The second
        // argument's value is discarded after the cast.
        switch (mode) {
            case 0:

                PointsHistoryComposableKt.screenRefresh(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                RedeemPointsComposableKt.screenRefresh(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
