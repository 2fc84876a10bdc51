/*
 * Wraps a Function0 and runs it when invoked, always returning Unit. The stored kind picks a
 * switch branch, and both branches make the same call.
 */
package loyalty.ui;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class RunBlockAction implements Function0 {
   public final Function0 action;
   public final int kind;

   public RunBlockAction(int kind, Function0 action) {
      this.kind = kind;
      this.action = action;
   }

   public final Object invoke() {
      switch (this.kind) {
         case 0:
            this.action.invoke();
            return Unit.INSTANCE;
         default:
            this.action.invoke();
            return Unit.INSTANCE;
      }
   }
}
