/*
 * Restart function selected by kind. Kind 0 re-runs LoyaltyPreview with normalised flags, and any
 * other kind delegates to the feature-flag detail preview restart.
 */
package loyalty.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import com.va.lottery.feature_flags.FeatureFlagDetailComposableKt;

public final class FeatureFlagDetailLambda implements Function2 {
   public final int flags;
   public final int kind;

   public FeatureFlagDetailLambda(int flags, int kind) {
      this.kind = kind;
      this.flags = flags;
   }

   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.kind) {
         case 0:
            Composer composer = (Composer)composerArg;
            ((Number)changedArg).intValue();
            LoyaltyPreviewKt.LoyaltyPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         default:
            Composer detailComposer = (Composer)composerArg;
            int changed = ((Number)changedArg).intValue();
            // Raw flags and changed go through unchanged, and the callee's return value becomes
            // the result.
            return FeatureFlagDetailComposableKt.restartPreviewFeatureFlagDetailComposable(this.flags, detailComposer, changed);
      }
   }
}
