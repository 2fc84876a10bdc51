/*
 * Wraps a callback as a no-argument Kotlin function that runs it and returns Unit, with kind
 * picking the branch that runs.
 */
package app.ui.compose;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ConditionalInvokeAction implements Function0 {

    // Selects which of the merged lambda bodies invoke() runs.
    public final int kind;

    public final Function0 action;

    public ConditionalInvokeAction(int kind, Function0 action) {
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
            // Only this branch checks for null. Kinds 0 and 1 need a non-null action, while any
            // other kind with a null action just returns Unit.
            default:
                Function0 noArgFunction = this.action;
                if (noArgFunction != null) {
                    noArgFunction.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
