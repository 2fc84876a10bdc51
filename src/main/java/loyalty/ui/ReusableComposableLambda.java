/*
 * One restart function serving two composables. The constructor used fixes kind, and invoke uses
 * kind to choose the callee and how to cast the Object fields. Kind 0 replays
 * LoyaltyConfirmationDialog with two String texts, and kind 1 replays couponDetail with a
 * Modifier.Companion and a CouponItem.
 */
package loyalty.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import coupons.CouponDetailComposableKt;
import coupons.CouponItem;
import com.va.lottery.feature.loyalty.LoyaltyReusableComposablesKt;

public final class ReusableComposableLambda implements Function2 {
   /**
    * Holds a String for kind 0 or a Modifier.Companion for kind 1. invoke casts it back to match.
    */
   public final Object label;
   /**
    * Holds a String for kind 0 or a CouponItem for kind 1.
    */
   public final Object extra;
   public final Function0 primaryAction;
   public final Function0 secondaryAction;
   public final int flags;
   public final int kind;

   /**
    * Sets kind 0. The actions come first in the arguments, which is the same order
    * LoyaltyConfirmationDialog receives them in.
    */
   public ReusableComposableLambda(Function0 primaryAction, Function0 secondaryAction, String label, String extra, int flags) {
      this.kind = 0;
      this.primaryAction = primaryAction;
      this.secondaryAction = secondaryAction;
      this.label = label;
      this.extra = extra;
      this.flags = flags;
   }

   /**
    * Sets kind 1. The arguments arrive in the order couponDetail takes them.
    */
   public ReusableComposableLambda(Modifier.Companion label, CouponItem extra, Function0 primaryAction, Function0 secondaryAction, int flags) {
      this.kind = 1;
      this.label = label;
      this.extra = extra;
      this.primaryAction = primaryAction;
      this.secondaryAction = secondaryAction;
      this.flags = flags;
   }

   public final Object invoke(Object composerArg, Object changedArg) {
      // Every kind other than 0 takes the default branch. Only the two constructors set kind, so
      // the values seen are 0 and 1.
      switch (this.kind) {
         case 0:
            Composer composer = (Composer)composerArg;
            ((Number)changedArg).intValue();
            LoyaltyReusableComposablesKt.LoyaltyConfirmationDialog(this.primaryAction, this.secondaryAction, (String)this.label, (String)this.extra, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         default:
            Composer detailComposer = (Composer)composerArg;
            ((Number)changedArg).intValue();
            CouponDetailComposableKt.couponDetail((Modifier.Companion)this.label, (CouponItem)this.extra, this.primaryAction, this.secondaryAction, detailComposer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
      }
   }
}
