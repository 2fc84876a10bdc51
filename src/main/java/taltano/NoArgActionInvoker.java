package taltano;

import app.function.NoArgFunction;

import app.lang.Unit;

/**
 * Every variant does the same thing: it calls action and returns Unit. A null action throws
 * NullPointerException.
 */
public final class NoArgActionInvoker implements NoArgFunction {

    public final int variant;
    public final NoArgFunction action;

    public NoArgActionInvoker(int i, NoArgFunction action) {
        this.variant = i;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
