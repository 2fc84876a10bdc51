package app.dashboard.composables;

import app.function.Function1;
import app.function.NoArgFunction;
import app.kotlin.Unit;

/**
 * Binds a fixed index to a one-argument callback. Invoking boxes the index, passes it on and
 * ignores the callback's return value.
 */
public final class IntCallbackAction implements NoArgFunction {
    public final /* synthetic */ Function1 callback;
    public final /* synthetic */ int index;

    public IntCallbackAction(Function1 callback, int index) {
        this.callback = callback;
        this.index = index;
    }
    @Override // app.function.NoArgFunction
    public final Object invoke() {
        this.callback.invoke(Integer.valueOf(this.index));
        return Unit.INSTANCE;
    }
}
