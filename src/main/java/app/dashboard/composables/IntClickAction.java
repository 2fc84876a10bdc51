package app.dashboard.composables;

import app.function.Function1;
import app.function.NoArgFunction;
import app.kotlin.Unit;

/**
 * Binds a fixed index to a one-argument callback. Invoking boxes the index, calls the callback and
 * discards its result.
 */
public final class IntClickAction implements NoArgFunction {
    public final /* synthetic */ Function1 callback;
    public final /* synthetic */ int index;

    public IntClickAction(Function1 callback, int index) {
        this.callback = callback;
        this.index = index;
    }
    @Override
    public final Object invoke() {
        this.callback.invoke(Integer.valueOf(this.index));
        return Unit.INSTANCE;
    }
}
