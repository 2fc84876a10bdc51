/*
 * Restart function that replays LoyaltyBackButtonTopAppBar with the scroll behaviour, title,
 * navigation action, count and the two visibility flags captured when the scope was created.
 */
package loyalty.ui;

import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import com.va.lottery.feature.loyalty.LoyaltyReusableComposablesKt;

public final class TopAppBarLambda implements Function2 {
   public final TopAppBarScrollBehavior appBarBehavior;
   public final String title;
   public final Function0 navigationAction;
   /**
    * Boxed and passed through unchanged, so a null here reaches the composable as null.
    */
   public final Integer count;
   public final boolean enabled;
   public final Boolean visible;
   public final int flags;
   public final int extraFlags;

   public TopAppBarLambda(TopAppBarScrollBehavior appBarBehavior, String title, Function0 navigationAction, Integer count, boolean enabled, Boolean visible, int flags, int extraFlags) {
      this.appBarBehavior = appBarBehavior;
      this.title = title;
      this.navigationAction = navigationAction;
      this.count = count;
      this.enabled = enabled;
      this.visible = visible;
      this.flags = flags;
      this.extraFlags = extraFlags;
   }

   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // Only the first flags word gets bit 0 and goes through updateChangedFlags. extraFlags is
      // passed through untouched as the last argument.
      LoyaltyReusableComposablesKt.LoyaltyBackButtonTopAppBar(this.appBarBehavior, this.title, this.navigationAction, this.count, this.enabled, this.visible, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extraFlags);
      return Unit.INSTANCE;
   }
}
