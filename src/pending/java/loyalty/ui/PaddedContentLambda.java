/*
 * Restart function that replays LoyaltyNoOutlineTextButton with the modifier, enabled state,
 * padding, click action and inner content captured when its recomposition scope was created.
 */
package loyalty.ui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import com.va.lottery.feature.loyalty.LoyaltyReusableComposablesKt;

public final class PaddedContentLambda implements Function2 {
   public final Modifier modifier;
   public final boolean enabled;
   public final PaddingValues padding;
   public final Function0 action;
   /**
    * Inner composable content, handed to the button as is on every replay.
    */
   public final ComposableLambda content;
   public final int flags;

   public PaddedContentLambda(Modifier modifier, boolean enabled, PaddingValues padding, Function0 action, ComposableLambda content, int flags) {
      this.modifier = modifier;
      this.enabled = enabled;
      this.padding = padding;
      this.action = action;
      this.content = content;
      this.flags = flags;
   }

   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // The saved flags get bit 0 and pass through updateChangedFlags. The changed argument is
      // only unboxed.
      LoyaltyReusableComposablesKt.LoyaltyNoOutlineTextButton(this.modifier, this.enabled, this.padding, this.action, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
      return Unit.INSTANCE;
   }
}
