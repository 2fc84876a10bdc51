/*
 * Function0 that runs a stored action and returns Unit. Kind 0 invokes the action directly and
 * throws NullPointerException if it is null; any other kind skips a null action, so kind 1 with a
 * null action does nothing.
 */
package earnpoints;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OptionalActionLambda implements Function0 {
    public final int kind;
    public final Function0 action;

    public OptionalActionLambda(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            default: {
                Function0 action = this.action;
                if (action != null) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
