/*
 * Wraps a Function1 and an index as a Function0: each invoke passes Integer.valueOf(index) to the
 * callback and returns Unit, dropping whatever the callback returned.
 */
package app.dashboard.composables;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class IntClickAction implements Function0 {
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
