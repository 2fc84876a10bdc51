/*
 * Wraps a callback as a no-argument Kotlin function that runs it and returns Unit.
 */
package app.ui.compose;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class UnconditionalAction implements Function0 {

    // Selects which of the merged lambda bodies invoke() runs.
    public final int kind;

    public final Function0 action;

    public UnconditionalAction(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Kind 0 and every other kind run action once, so a null action throws
        // NullPointerException whatever the kind.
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
