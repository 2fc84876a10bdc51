/*
 * Restart function for a recomposition scope: it re-runs LoyaltyOrientationPage with the page kind
 * and change flags captured when the scope was created.
 */
package loyalty.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import com.va.lottery.feature.loyalty.LoyaltyOrientationPagerComposableKt;

public final class PagerLambda implements Function2 {
   public final int kind;
   public final int flags;

   public PagerLambda(int kind, int flags) {
      this.kind = kind;
      this.flags = flags;
   }

   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // Bit 0 is ORed into the saved flags before updateChangedFlags. The incoming changed
      // argument is only unboxed and plays no further part.
      LoyaltyOrientationPagerComposableKt.LoyaltyOrientationPage(this.kind, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
      return Unit.INSTANCE;
   }
}
