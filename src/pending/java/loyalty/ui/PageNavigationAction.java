/*
 * Action shared by two screens and selected by the constructor used. Kind 0 reacts to a pager
 * page: on the WELCOME page it reports a stored Boolean to a callback, and on other pages it asks
 * the pager to move back. Kind 1 refreshes the view model's coupon list and resets three pieces of
 * Compose state and the view model's redeemed flag.
 */
package loyalty.ui;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import com.va.lottery.feature.loyalty.LoyaltyOrientationPageContent;
import com.va.lottery.feature.loyalty.PageChange;
import com.va.lottery.feature.rewards.my_rewards.MyRewardsComposableKt;
import com.va.lottery.feature.rewards.my_rewards.MyRewardsViewModel;

public final class PageNavigationAction implements Function0 {
   public final Object owner;
   public final Object callback;
   public final MutableState couponState;
   public final MutableState redeemedState;
   public final int kind;

   /**
    * Sets kind 0. Here callback is a Function1, couponState holds a Boolean, and redeemedState
    * receives a PageChange.
    */
   public PageNavigationAction(LoyaltyOrientationPageContent owner, Function1 callback, MutableState couponState, MutableState redeemedState) {
      this.kind = 0;
      this.owner = owner;
      this.callback = callback;
      this.couponState = couponState;
      this.redeemedState = redeemedState;
   }

   /**
    * Sets kind 1. The MutableState for callback is the last argument, and all three states are
    * cleared in invoke.
    */
   public PageNavigationAction(MyRewardsViewModel owner, MutableState couponState, MutableState redeemedState, MutableState callback) {
      this.kind = 1;
      this.owner = owner;
      this.couponState = couponState;
      this.redeemedState = redeemedState;
      this.callback = callback;
   }

   public final Object invoke() {
      switch (this.kind) {
         case 0:
            // The page is compared by identity against the enum constant.
            if ((LoyaltyOrientationPageContent)this.owner == LoyaltyOrientationPageContent.WELCOME) {
               Boolean value = (Boolean)this.couponState.getValue();
               // Unboxing throws NullPointerException if the state holds null, before the callback
               // is invoked.
               value.booleanValue();
               ((Function1)this.callback).invoke(value);
            } else {
               this.redeemedState.setValue(PageChange.BACKWARD);
            }

            return Unit.INSTANCE;
         default:
            // Order: fetch the coupon list, clear couponState to null, set redeemedState and the
            // callback state to false through setBooleanState, then reset the view model's
            // redeemed flag.
            MyRewardsViewModel viewModel = (MyRewardsViewModel)this.owner;
            viewModel.getMyCouponsList();
            this.couponState.setValue((Object)null);
            this.redeemedState.setValue(false);
            MyRewardsComposableKt.setBooleanState((MutableState)this.callback, false);
            viewModel.resetCouponRedeemed();
            return Unit.INSTANCE;
      }
   }
}
