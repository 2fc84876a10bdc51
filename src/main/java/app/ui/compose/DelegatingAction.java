package app.ui.compose;

import app.function.NoArgFunction;
import app.lang.Unit;

/**
 * Every kind invokes action exactly once and returns Unit, so kind never changes behavior. A null
 * action throws NullPointerException.
 */
public final class DelegatingAction implements NoArgFunction {

    // Selects which of the merged lambda bodies invoke() runs.
    public final int kind;

    public final NoArgFunction action;

    public DelegatingAction(int kind, NoArgFunction action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
