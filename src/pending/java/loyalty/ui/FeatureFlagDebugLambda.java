/*
 * Restart function shared by two composables and selected by kind. Kind 0 replays
 * LoyaltyOrientationPagerComposable with two Function1 callbacks and an action. Any other kind
 * hands a FeatureFlag, its FeatureFlagStatus, the action and the flags to recomposeFlagRow.
 */
package loyalty.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import com.va.lottery.feature.loyalty.LoyaltyOrientationPagerComposableKt;
import com.va.lottery.feature_flags.FeatureFlag;
import com.va.lottery.feature_flags.FeatureFlagDebugMenuComposableKt;
import com.va.lottery.feature_flags.FeatureFlagStatus;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class FeatureFlagDebugLambda implements Function2 {
   public final Function0 action;
   /**
    * A Function1 for kind 0 or a FeatureFlag for any other kind. invoke casts it to match.
    */
   public final Object first;
   /**
    * A Function1 for kind 0 or a FeatureFlagStatus for any other kind.
    */
   public final Object second;
   public final int flags;
   public final int kind;

   public FeatureFlagDebugLambda(Object first, Object second, Function0 action, int flags, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.action = action;
      this.flags = flags;
   }

   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.kind) {
         case 0:
            Composer composer = (Composer)composerArg;
            ((Number)changedArg).intValue();
            // This branch ignores changed and forces bit 0 on the saved flags before normalising
            // them.
            LoyaltyOrientationPagerComposableKt.LoyaltyOrientationPagerComposable((Function1)this.first, (Function1)this.second, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         default:
            Composer rowComposer = (Composer)composerArg;
            int changed = ((Number)changedArg).intValue();
            // This branch passes flags and changed through as received and returns
            // recomposeFlagRow's result instead of Unit.
            return FeatureFlagDebugMenuComposableKt.recomposeFlagRow((FeatureFlag)this.first, (FeatureFlagStatus)this.second, this.action, this.flags, rowComposer, changed);
      }
   }
}
