/*
 * Confirms a coupon redemption: when a coupon is selected and has an id, the view model marks that
 * id as redeemed, and the dialog flag is then cleared.
 */
package app.rewards.pager;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.va.lottery.feature.rewards.my_rewards.MyRewardsViewModel;

import coupons.CouponItem;

public final class RedeemCouponAction implements Function0 {

    public final MutableState selectedCoupon;
    public final MyRewardsViewModel viewModel;
    public final MutableState showDialog;

    public RedeemCouponAction(MutableState selectedCoupon, MyRewardsViewModel viewModel,
                              MutableState showDialog) {
        this.selectedCoupon = selectedCoupon;
        this.viewModel = viewModel;
        this.showDialog = showDialog;
    }

    @Override
    public final Object invoke() {
        CouponItem coupon = (CouponItem) selectedCoupon.getValue();
        if (coupon != null) {
            Number id = coupon.id;
            if (id != null) {
                viewModel.markCouponRedeemed(id.intValue());
            }
        }
        // Runs whether or not a coupon or id was present, so the dialog flag is set to false even
        // when nothing was redeemed.
        showDialog.setValue(false);
        return Unit.INSTANCE;
    }
}
