/*
 * Restart function that re-runs LoadingIndicator with the change flags saved when its
 * recomposition scope was created.
 */
package loyalty.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import com.va.lottery.feature.loyalty.LoyaltyReusableComposablesKt;

public final class ReusableLambda implements Function2 {
   public final int flags;

   public ReusableLambda(int flags) {
      this.flags = flags;
   }

   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // Bit 0 is set on the saved flags and normalised by updateChangedFlags. The changed argument
      // is unboxed and then dropped.
      LoyaltyReusableComposablesKt.LoadingIndicator(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
      return Unit.INSTANCE;
   }
}
