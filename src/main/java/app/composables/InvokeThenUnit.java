/*
 * Wraps a no-argument function so that calling the wrapper runs the wrapped action once and
 * returns Unit, whatever the action itself returned.
 */
package app.composables;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class InvokeThenUnit implements Function0 {
    public final int index;
    public final Function0 action;

    public InvokeThenUnit(int i, Function0 noArgFunction) {
        this.index = i;
        this.action = noArgFunction;
    }

    @Override
    public final Object invoke() {
        // Every branch does the same thing, including the default for negative or larger indexes,
        // so the stored index does not alter the result.
        switch (this.index) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.action.invoke();
                return Unit.INSTANCE;
            case 3:
                this.action.invoke();
                return Unit.INSTANCE;
            case 4:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
