/*
 * Restart function selected by kind. Kind 0 replays LoyaltyGamesCard with a modifier, title,
 * subtitle and enabled flag. Any other kind hands the same values, with the owner as a
 * PromosFragment, to that fragment's top app bar bottom content restart.
 */
package loyalty.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import com.va.lottery.feature.promos.PromosFragment;

public final class PromosComposableLambda implements Function2 {
   /**
    * A Modifier for kind 0 or a PromosFragment for any other kind.
    */
   public final Object owner;
   public final String title;
   public final String subtitle;
   public final boolean enabled;
   public final int flags;
   public final int extraFlags;
   public final int kind;

   public PromosComposableLambda(Object owner, String title, String subtitle, boolean enabled, int flags, int extraFlags, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.title = title;
      this.subtitle = subtitle;
      this.enabled = enabled;
      this.flags = flags;
      this.extraFlags = extraFlags;
   }

   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.kind) {
         case 0:
            Composer composer = (Composer)composerArg;
            ((Number)changedArg).intValue();
            // Only the first flags word gets bit 0 and updateChangedFlags. extraFlags passes
            // through unchanged.
            LoyaltyGamesCardKt.LoyaltyGamesCard((Modifier)this.owner, this.title, this.subtitle, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extraFlags);
            return Unit.INSTANCE;
         default:
            Composer fragmentComposer = (Composer)composerArg;
            int changed = ((Number)changedArg).intValue();
            // Both flag words and changed go through raw, and the callee's return value becomes
            // the result.
            return PromosFragment.invokeTopAppBarBottomContent((PromosFragment)this.owner, this.title, this.subtitle, this.enabled, this.flags, this.extraFlags, fragmentComposer, changed);
      }
   }
}
