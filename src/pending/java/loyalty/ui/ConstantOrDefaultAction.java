/*
 * Function0 whose result depends on kind. Kind 0 returns Unit, kind 1 returns whatever
 * CompositionErrorContextKt.a() returns, and any other kind returns DrawDefaults.DEFAULT.
 */
package loyalty.ui;

import androidx.compose.runtime.tooling.CompositionErrorContextKt;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import com.va.lottery.data.domain.game.DrawType;
import draw.DrawDefaults;

public final class ConstantOrDefaultAction implements Function0 {
   public final int kind;

   public ConstantOrDefaultAction(int kind) {
      this.kind = kind;
   }

   public final Object invoke() {
      // Kinds other than 0 and 1, such as 2 or -1, all reach the default branch.
      switch (this.kind) {
         case 0:
            return Unit.INSTANCE;
         case 1:
            return CompositionErrorContextKt.a();
         default:
            // Loads the DrawType companion before handing out the default
            DrawType.Companion companion = DrawType.Companion;
            return DrawDefaults.DEFAULT;
      }
   }
}
