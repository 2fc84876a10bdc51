/*
 * Captures every argument of loyaltyRedeemSuccessScreenComposable so that the success screen can
 * be redrawn on recomposition with only a new Composer. invoke ignores its second argument and
 * forwards the stored values in the composable's order. Of the two flag ints, only changedFlags is
 * converted.
 */
package melsatro;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.va.lottery.feature.loyalty.RedeemPointsCardType;
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.DrawType;
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.RewardItem;
import com.va.lottery.feature.rewards.redeem_points.redeem_points_transaction.LoyaltyRedeemSuccessScreenComposableKt;

public final class RedeemTransactionContentLambda implements kotlin.jvm.functions.Function2 {

    public final Modifier.Companion modifier;
    public final int changedFlags;
    public final RewardItem rewardItem;
    public final String label;
    public final M4.a_2 onDetails;
    /**
     * Passed through untouched as the call's last argument. Unlike changedFlags, it gets no bit
     * set and no conversion.
     */
    public final int extraFlags;
    public final RedeemPointsCardType cardType;
    public final boolean isRedeemable;
    public final Integer quantity;
    public final DrawType drawType;
    public final M4.a_2 onSelect;
    public final M4.a_2 onConfirm;

    /**
     * onSelect, onConfirm and onDetails share one type, and the two ints sit next to each other at
     * the end, so a swap would compile silently. Keep the order aligned with the target call.
     */
    public RedeemTransactionContentLambda(Modifier.Companion modifier, RedeemPointsCardType cardType, boolean isRedeemable, RewardItem rewardItem, Integer quantity, DrawType drawType, String label, M4.a_2 onSelect, M4.a_2 onConfirm, M4.a_2 onDetails, int changedFlags, int extraFlags) {
        this.modifier = modifier;
        this.cardType = cardType;
        this.isRedeemable = isRedeemable;
        this.rewardItem = rewardItem;
        this.quantity = quantity;
        this.drawType = drawType;
        this.label = label;
        this.onSelect = onSelect;
        this.onConfirm = onConfirm;
        this.onDetails = onDetails;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // If changedFlags is 6, the call receives updateChangedFlags(7) and extraFlags as it was
        // stored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        LoyaltyRedeemSuccessScreenComposableKt.loyaltyRedeemSuccessScreenComposable(
                this.modifier, this.cardType, this.isRedeemable, this.rewardItem, this.quantity, this.drawType, this.label, this.onSelect, this.onConfirm, this.onDetails, composer, updateChangedFlags, this.extraFlags
        );
        return kotlin.Unit.INSTANCE;
    }
}
