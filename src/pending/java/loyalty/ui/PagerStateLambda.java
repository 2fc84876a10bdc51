/*
 * Restart function selected by kind. Kind 0 replays the orientation page indicator for a
 * PagerState. Any other kind passes a String header through to the feature-flag header restart.
 */
package loyalty.ui;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import com.va.lottery.feature.loyalty.LoyaltyOrientationPagerComposableKt;
import com.va.lottery.feature_flags.FeatureFlagDetailComposableKt;

public final class PagerStateLambda implements Function2 {
   /**
    * A PagerState for kind 0 or a String for any other kind.
    */
   public final Object value;
   public final int flags;
   public final int kind;

   public PagerStateLambda(Object value, int flags, int kind) {
      this.kind = kind;
      this.value = value;
      this.flags = flags;
   }

   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.kind) {
         case 0:
            Composer composer = (Composer)composerArg;
            ((Number)changedArg).intValue();
            // This branch forces bit 0 on the saved flags and returns Unit.
            LoyaltyOrientationPagerComposableKt.DisplayOrientationPageIndicator((PagerState)this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         default:
            Composer headerComposer = (Composer)composerArg;
            int changed = ((Number)changedArg).intValue();
            // This branch passes the raw flags and changed and returns the callee's result.
            return FeatureFlagDetailComposableKt.restartFeatureFlagHeader((String)this.value, this.flags, headerComposer, changed);
      }
   }
}
