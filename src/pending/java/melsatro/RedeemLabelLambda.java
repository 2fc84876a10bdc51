/*
 * Replays loyaltyRedeemSuccessCardComposable with a captured label, modifier and change flags, so
 * that Compose can rerun the card on recomposition. invoke ignores the runtime's int and derives
 * the outgoing flags from changedFlags with bit 0 set.
 */
package melsatro;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.va.lottery.feature.rewards.redeem_points.redeem_points_transaction.LoyaltyRedeemSuccessScreenComposableKt;

public final class RedeemLabelLambda implements kotlin.jvm.functions.Function2 {
    public final Modifier.Companion modifier;
    public final int changedFlags;
    public final String label;

    public RedeemLabelLambda(String label, Modifier.Companion modifier, int changedFlags) {
        this.label = label;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // With a stored value of 0, the call receives updateChangedFlags(1). The flags do not
        // depend on the int that invoke receives.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        LoyaltyRedeemSuccessScreenComposableKt.loyaltyRedeemSuccessCardComposable(this.label, this.modifier, composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
