/*
 * Replays one of three composable calls, chosen by $r8$classId, using four captured objects and
 * stored changed flags. The typed constructor fixes the id at 1 for the RewardsStatus call, while
 * the general constructor lets the caller pick any id. Ids 0 and 1 cast the objects for their
 * target and force the lowest flag bit. Every other id passes the stored flags and the raw changed
 * Integer to ComposableLambdaImpl.j.
 */
package rewards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.va.lottery.data.domain.dashboard.DashboardRewardItem;
import com.va.lottery.feature.rewards.RewardDetailBottomContentComposableKt;
import com.va.lottery.feature.rewards.RewardsViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class /* synthetic */ RewardsLambdaContent implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;
    public final /* synthetic */ Object f$2;
    public final /* synthetic */ Object f$3;
    public final /* synthetic */ int f$4;

    /**
     * Used only for RewardsStatus. The state goes in f$0 and the three callbacks go in f$1 to f$3,
     * in argument order.
     */
    public /* synthetic */ RewardsLambdaContent(com.va.lottery.feature.loyalty.LoyaltyUiState item, Function0 onClickRedeem, Function0 onClick, Function0 actionRedeemState, int changedFlags) {
        this.$r8$classId = 1;
        this.f$0 = item;
        this.f$1 = onClickRedeem;
        this.f$2 = onClick;
        this.f$3 = actionRedeemState;
        this.f$4 = changedFlags;
    }

    /**
     * Arguments come as the objects, then the flags, then the id. An id that does not match the
     * stored types makes the casts in invoke throw.
     */
    public /* synthetic */ RewardsLambdaContent(Object item, Object index, Object onClickButton, Object onClickItem, int changedFlags, int classId) {
        this.$r8$classId = classId;
        this.f$0 = item;
        this.f$1 = index;
        this.f$2 = onClickButton;
        this.f$3 = onClickItem;
        this.f$4 = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.$r8$classId) {
            // Expects a DashboardRewardItem, an Integer that may be null, a Function0 and a
            // RewardsViewModel.
            case 0:
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                // Forces the lowest flag bit, so 4 becomes 5, before the bottom content is drawn.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.f$4 | 1);
                Function0 onClick = (Function0) this.f$2;
                RewardsViewModel viewModel = (RewardsViewModel) this.f$3;
                RewardDetailBottomContentComposableKt.rewardDetailBottomContentWithModel((DashboardRewardItem) this.f$0, (Integer) this.f$1, onClick, viewModel, composer, updateChangedFlags);
                return Unit.INSTANCE;
            // Needs a LoyaltyUiState and three Function0 callbacks.
            case 1:
                Composer composer2 = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.f$4 | 1);
                RewardsStatusComposable.RewardsStatus((com.va.lottery.feature.loyalty.LoyaltyUiState) this.f$0, (Function0) this.f$1, (Function0) this.f$2, (Function0) this.f$3, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            // Any id besides 0 and 1 needs f$0 to be a ComposableLambdaImpl, and the flags go
            // through unchanged.
            default:
                return ComposableLambdaImpl.j((ComposableLambdaImpl) this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, (Composer) composerObj, (Integer) changedObj);
        }
    }
}
