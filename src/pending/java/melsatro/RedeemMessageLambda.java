/*
 * Replays LoyaltyRedeemSuccessScreenComposableKt.displayTextButton with a captured title, callback
 * and enabled state for recomposition. The change flags are taken from the constructor, not from
 * invoke's second argument.
 */
package melsatro;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.va.lottery.feature.rewards.redeem_points.redeem_points_transaction.LoyaltyRedeemSuccessScreenComposableKt;

public final class RedeemMessageLambda implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final M4.a_2 onClick;
    public final boolean enabled;
    public final int changedFlags;

    /**
     * Flags come first and title after onClick, which matches the argument order of
     * displayTextButton.
     */
    public RedeemMessageLambda(int changedFlags, M4.a_2 onClick, String title, boolean enabled) {
        this.title = title;
        this.onClick = onClick;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The flags lead, and the composer sits between onClick and title, unlike most calls here.
        LoyaltyRedeemSuccessScreenComposableKt.displayTextButton(updateChangedFlags, this.onClick, composer, this.title, this.enabled);
        return kotlin.Unit.INSTANCE;
    }
}
