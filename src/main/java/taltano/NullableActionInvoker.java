/*
 * Wraps a Function0 so that invoking the wrapper runs it and returns Unit. Only variant 2
 * null-checks the action first.
 */
package taltano;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class NullableActionInvoker implements Function0 {

    public final int variant;
    public final Function0 action;

    public NullableActionInvoker(int i, Function0 action) {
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
            // Variant 2 is the only branch that tolerates a null action. Variants 0, 1 and all
            // others call it directly.
            case 2:
                Function0 noArgFunction = this.action;
                if (noArgFunction != null) {
                    noArgFunction.invoke();
                }
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
