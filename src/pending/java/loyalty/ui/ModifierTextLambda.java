/*
 * Replays a LoyaltyProgressIndicator call: the constructor captures its arguments, and each invoke
 * hands them back with the Composer it receives.
 */
package loyalty.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ModifierTextLambda implements Function2 {
   public final int extraFlags;
   public final Modifier modifier;
   public final float weight;
   public final String text;
   public final int flags;

   public ModifierTextLambda(Modifier modifier, float weight, String text, int flags, int extraFlags) {
      this.modifier = modifier;
      this.weight = weight;
      this.text = text;
      this.flags = flags;
      this.extraFlags = extraFlags;
   }

   /**
    * composerArg must be a Composer and changedArg a Number, or the casts throw. The changed value
    * is read but not used, so only the stored masks shape the call: an extraFlags of 6 goes out as
    * updateChangedFlags(7).
    */
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // flags is an ordinary argument of LoyaltyProgressIndicator. extraFlags is the mask that
      // gets bit 0 and goes through updateChangedFlags.
      LoyaltyProgressIndicatorKt.LoyaltyProgressIndicator(this.modifier, this.weight, this.text, this.flags, composer, RecomposeScopeImplKt.updateChangedFlags(this.extraFlags | 1));
      return Unit.INSTANCE;
   }
}
