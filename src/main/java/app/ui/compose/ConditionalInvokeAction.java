package app.ui.compose;

import app.function.NoArgFunction;
import app.lang.Unit;

/**
 * Kinds 0 and 1 invoke action directly and throw NullPointerException if it is null. Only other
 * kinds skip a null action. Every branch returns Unit.
 */
public final class ConditionalInvokeAction implements NoArgFunction {

    // Selects which of the merged lambda bodies invoke() runs.
    public final int kind;

    public final NoArgFunction action;

    public ConditionalInvokeAction(int kind, NoArgFunction action) {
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
            default:
                NoArgFunction noArgFunction = this.action;
                if (noArgFunction != null) {
                    noArgFunction.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
