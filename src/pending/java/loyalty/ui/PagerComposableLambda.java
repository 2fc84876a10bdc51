/*
 * Restart function shared by three composables and selected by kind. Kind 0 replays the
 * orientation pager content with padding and two callbacks. Kind 1 replays RewardsBadgeRow with
 * three strings. Any other kind replays DashboardCardButton with a modifier, a label and a click
 * action. Every branch forces bit 0 on the saved flags and returns Unit.
 */
package loyalty.ui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.dashboard.card.DashboardCardButtonKt;
import kotlin.Unit;
import com.va.lottery.feature.loyalty.LoyaltyOrientationPagerComposableKt;
import rewards.MyBadgesCardKt;

public final class PagerComposableLambda implements Function2 {
   /**
    * PaddingValues for kind 0, a String for kind 1, and a Modifier.Companion for any other kind.
    */
   public final Object first;
   /**
    * A Function1 for kind 0, and a String for every other kind.
    */
   public final Object second;
   /**
    * A Function1 for kind 0, a String for kind 1, and a Function0 click action for any other kind.
    */
   public final Object third;
   public final int flags;
   public final int kind;

   public PagerComposableLambda(Object first, Object second, Object third, int flags, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.flags = flags;
   }

   public final Object invoke(Object composerArg, Object changedArg) {
      // Only 0 and 1 have their own branches; values such as 2 or -1 land on the button branch.
      switch (this.kind) {
         case 0:
            Composer composer = (Composer)composerArg;
            ((Number)changedArg).intValue();
            LoyaltyOrientationPagerComposableKt.LoyaltyOrientationPagerComposableContent((PaddingValues)this.first, (Function1)this.second, (Function1)this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         case 1:
            Composer badgeComposer = (Composer)composerArg;
            ((Number)changedArg).intValue();
            MyBadgesCardKt.RewardsBadgeRow((String)this.first, (String)this.second, (String)this.third, badgeComposer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         default:
            Composer buttonComposer = (Composer)composerArg;
            ((Number)changedArg).intValue();
            DashboardCardButtonKt.DashboardCardButton((Modifier.Companion)this.first, (String)this.second, (Function0)this.third, buttonComposer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
      }
   }
}
