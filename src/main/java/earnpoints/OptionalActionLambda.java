package earnpoints;

import core.Unit;
import app.function.NoArgFunction;

public final class OptionalActionLambda implements NoArgFunction {
    public final int kind;
    public final NoArgFunction action;

    public OptionalActionLambda(int kind, NoArgFunction action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Kind 0 invokes the action unconditionally and needs it to be non-null. Every other kind
        // skips a null action. Both return Unit.
        switch (this.kind) {
            case 0: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            default: {
                NoArgFunction action = this.action;
                if (action != null) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
