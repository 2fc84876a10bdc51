package taltano;

import app.function.NoArgFunction;

import app.lang.Unit;

/**
 * Only variants other than 0, 1 and 2 accept a null action and then do nothing. Variants 0 to 2
 * call action directly and throw NullPointerException on null.
 */
public final class GuardedActionInvoker implements NoArgFunction {

    public final int variant;
    public final NoArgFunction action;

    public GuardedActionInvoker(int i, NoArgFunction action) {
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
            case 2:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                NoArgFunction noArgFunction = this.action;
                if (noArgFunction != null) {
                    noArgFunction.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
