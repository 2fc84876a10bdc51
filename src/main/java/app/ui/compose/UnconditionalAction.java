package app.ui.compose;

import app.function.NoArgFunction;
import app.lang.Unit;

/**
 * Both kinds invoke action once and return Unit. A null action throws NullPointerException.
 */
public final class UnconditionalAction implements NoArgFunction {

    // Selects which of the merged lambda bodies invoke() runs.
    public final int kind;

    public final NoArgFunction action;

    public UnconditionalAction(int kind, NoArgFunction action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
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
