/*
 * Replays a LoyaltyBackgroundImage call with the weight, int and two masks captured at
 * construction, making one call per invoke.
 */
package loyalty.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import com.va.lottery.feature.loyalty.LoyaltyReusableComposablesKt;

public final class ReusableFloatLambda implements Function2 {
   public final float weight;
   public final int first;
   public final int flags;
   public final int extraFlags;

   public ReusableFloatLambda(float weight, int first, int flags, int extraFlags) {
      this.weight = weight;
      this.first = first;
      this.flags = flags;
      this.extraFlags = extraFlags;
   }

   /**
    * Casts composerArg to Composer and reads changedArg as a Number, throwing on other types. The
    * changed value itself is ignored, so a flags of 4 always goes out as updateChangedFlags(5).
    */
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // weight and first are image arguments. flags gets bit 0 and updateChangedFlags, while
      // extraFlags passes through unchanged.
      LoyaltyReusableComposablesKt.LoyaltyBackgroundImage(this.weight, this.first, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extraFlags);
      return Unit.INSTANCE;
   }
}
