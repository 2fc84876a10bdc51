package loyalty.ui;

import app.function.NoArgFunction;
import app.lang.Unit;

/**
 * Every kind runs the wrapped action once and returns Unit, so kind does not change what happens.
 */
public final class RunBlockAction implements NoArgFunction {
   public final NoArgFunction action;
   public final int kind;

   public RunBlockAction(int kind, NoArgFunction action) {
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
