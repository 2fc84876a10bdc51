/*
 * Click handler for the redeem button. It reads the current draw type and maps it through the
 * DrawType switch table; when that gives 1 it redeems the selected reward by its id. Every other
 * mapping, including a missing draw type, runs the login callback instead.
 */
package app.rewards.pager;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.DrawType;
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.RewardItem;

public final class RedeemClickAction implements Function0 {

    public final MutableState drawType;
    public final MutableState selectedReward;
    public final Function1 onRedeem;
    public final Function0 onLogin;

    public RedeemClickAction(Function1 onRedeem, Function0 onLogin, MutableState drawType,
                             MutableState selectedReward) {
        this.onRedeem = onRedeem;
        this.onLogin = onLogin;
        this.drawType = drawType;
        this.selectedReward = selectedReward;
    }

    @Override
    public final Object invoke() {
        DrawType type = (DrawType) drawType.getValue();
        // A null draw type becomes -1, which never equals 1, so an unset type always takes the
        // login path.
        int which = type == null ? -1 : LoyaltyBottomSheetContent.DrawTypeOrdinals.$SwitchMap$com$va$lottery$feature$rewards$redeem_points$redeem_points_list$DrawType[type.ordinal()];
        if (which == 1) {
            RewardItem reward = (RewardItem) selectedReward.getValue();
            // With no selected reward the id falls back to 0, and onRedeem is still called with 0.
            int rewardId = reward != null ? reward.id : 0;
            this.onRedeem.invoke(rewardId);
        } else {
            this.onLogin.invoke();
        }
        return Unit.INSTANCE;
    }
}
