/*
 * Wraps a Function0 so that invoking the wrapper runs it and returns Unit. The variant only
 * decides whether a null action is tolerated.
 */
package taltano;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class GuardedActionInvoker implements Function0 {

    /**
     * Variants 0, 1 and 2 call the action directly and would fail on null; every other value takes
     * the null-checked path.
     */
    public final int variant;
    public final Function0 action;

    public GuardedActionInvoker(int i, Function0 action) {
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
            // With any variant other than 0–2, such as 3 or -1, a null action is silently skipped
            // and Unit is still returned.
            default:
                Function0 noArgFunction = this.action;
                if (noArgFunction != null) {
                    noArgFunction.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
