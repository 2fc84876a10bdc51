/*
 * Provides composable content that draws nothing. When the composer may skip, it skips its group;
 * otherwise it only opens and closes a trace event while tracing is on.
 */
package loyalty.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class CloseButtonContentLambda implements Function2 {
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      // Skipping needs the low two bits of changed to equal exactly 2 and the composer to be
      // skipping. For example, changed 6 (binary 110) gives 2 and may skip, while changed 3 gives
      // 3 and runs the body.
      if ((changed & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
         return Unit.INSTANCE;
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(651489477, changed, -1, "com.va.lottery.feature.loyalty.LoyaltyCloseButtonTopAppBar.<anonymous>.<anonymous> (LoyaltyReusableComposables.kt:397)");
         }

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

         return Unit.INSTANCE;
      }
   }
}
