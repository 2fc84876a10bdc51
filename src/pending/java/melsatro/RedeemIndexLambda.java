/*
 * Replays loyaltyRedeemSuccessCouponImage with a captured index, modifier and change flags, which
 * lets Compose restart that call on recomposition. The int that invoke receives is ignored, and
 * the outgoing flags come only from the stored changedFlags with bit 0 set.
 */
package melsatro;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.va.lottery.feature.rewards.redeem_points.redeem_points_transaction.LoyaltyRedeemSuccessScreenComposableKt;

public final class RedeemIndexLambda implements kotlin.jvm.functions.Function2 {
    public final Modifier.Companion modifier;
    public final int index;
    public final int changedFlags;

    /**
     * index comes first here and in the target call, matching that composable's parameter order
     * rather than the field order.
     */
    public RedeemIndexLambda(int index, Modifier.Companion modifier, int changedFlags) {
        this.index = index;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        LoyaltyRedeemSuccessScreenComposableKt.loyaltyRedeemSuccessCouponImage(this.index, this.modifier, composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
