/*
 * Keeps the arguments of one AddRedeemPointsItem call so it can be run again. invoke passes f$0
 * through f$4 in order, plus the composer it receives.
 */
package app.ui.redeem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.va.lottery.feature.loyalty.RedeemPointsCardType;
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.RedeemPointsListComposableKt;
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.RewardItem;

import kotlin.Unit;

public final class RedeemCardContent implements Function2 {
    public final RewardItem f$0;
    public final boolean f$1;
    public final boolean f$2;
    public final RedeemPointsCardType f$3;
    public final Function1 f$4;
    public final int f$5;

    public RedeemCardContent(RewardItem rewardItem, boolean selected, boolean enabled, RedeemPointsCardType redeemPointsCardType, Function1 function1, int changed) {
        this.f$0 = rewardItem;
        this.f$1 = selected;
        this.f$2 = enabled;
        this.f$3 = redeemPointsCardType;
        this.f$4 = function1;
        this.f$5 = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The stored flags, with their lowest bit set, go through updateChangedFlags; for an f$5
        // of 0 the input is 1.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.f$5 | 1);
        RedeemPointsListComposableKt.AddRedeemPointsItem(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
