/*
 * Wraps a Function0 so that invoking the wrapper runs it and returns Unit.
 */
package taltano;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class NoArgActionInvoker implements Function0 {

    /**
     * Every variant, including negative ones, ends in the same direct call, so the value never
     * changes behaviour. ErrorScreenIconButton constructs this class with 0.
     */
    public final int variant;
    public final Function0 action;

    public NoArgActionInvoker(int i, Function0 action) {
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
