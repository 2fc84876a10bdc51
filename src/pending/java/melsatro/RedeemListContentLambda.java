/*
 * Captures every argument of RedeemPointsTransactionComposable, including the view model and the
 * callbacks, so that the screen can be recomposed through this object with just a new Composer.
 * invoke casts the first argument to Composer, unboxes and discards the second, and passes the
 * stored values on unchanged, together with flags derived from changedFlags with bit 0 set.
 */
package melsatro;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.va.lottery.feature.loyalty.RedeemPointsCardType;
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.RedeemPointsListViewModel;
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.RewardItem;
import com.va.lottery.feature.rewards.redeem_points.redeem_points_transaction.RedeemPointsTransactionComposableKt;

public final class RedeemListContentLambda implements kotlin.jvm.functions.Function2 {

    /**
     * onBack, onRedeem and onDetails share one type, so swapping them in the constructor or in
     * invoke would still compile. Their order has to follow the target composable's parameters.
     */
    public final M4.a_2 onBack;
    public final int changedFlags;
    public final M4.a_2 onDetails;
    public final RedeemPointsCardType cardType;
    public final kotlin.jvm.functions.Function1 onToggle;
    public final RewardItem rewardItem;
    public final M4.a_2 onRedeem;
    public final RedeemPointsListViewModel viewModel;

    public RedeemListContentLambda(M4.a_2 onBack, kotlin.jvm.functions.Function1 onToggle, RedeemPointsCardType cardType, RewardItem rewardItem, M4.a_2 onRedeem, M4.a_2 onDetails, RedeemPointsListViewModel viewModel, int changedFlags) {
        this.onBack = onBack;
        this.onToggle = onToggle;
        this.cardType = cardType;
        this.rewardItem = rewardItem;
        this.onRedeem = onRedeem;
        this.onDetails = onDetails;
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The runtime's int plays no part here; only the captured changedFlags, with bit 0 set,
        // decides the flags passed on.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        RedeemPointsTransactionComposableKt.RedeemPointsTransactionComposable(this.onBack, this.onToggle, this.cardType, this.rewardItem, this.onRedeem, this.onDetails, this.viewModel, composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
