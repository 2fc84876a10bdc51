/*
 * Wraps one call to AddPointsBox so that Compose can run it again on recomposition. The
 * constructor captures the three strings and the caller's change flags, and invoke repeats the
 * call with whatever Composer it is handed. The second argument is unboxed but not used.
 */
package melsatro;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.va.lottery.feature.rewards.redeem_points.redeem_points_transaction.RedeemPointsTransactionComposableKt;

public final class RedeemTextLambda implements kotlin.jvm.functions.Function2 {
    public final String headline;
    public final String subtitle;
    public final String footer;
    public final int changedFlags;

    public RedeemTextLambda(String headline, String subtitle, String footer, int changedFlags) {
        this.headline = headline;
        this.subtitle = subtitle;
        this.footer = footer;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 is set on the stored flags before conversion, so every replay sends the same value
        // whatever int the runtime passes in.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        RedeemPointsTransactionComposableKt.AddPointsBox(this.headline, this.subtitle, this.footer, composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
