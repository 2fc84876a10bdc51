/*
 * Click handler that calls onClick with the captured integer only when enabled is false. When
 * enabled is true it does nothing, and in both cases it returns Unit.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConditionalInvoke implements Function0 {
    public final boolean enabled;
    public final Function1<Integer, Unit> onClick;
    public final int value;

    public ConditionalInvoke(int value, boolean enabled, Function1 onClick) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        if (!this.enabled) {
            Function1<Integer, Unit> function = this.onClick;
            // The int is boxed because the callback's parameter type is Integer.
            Integer num = this.value;
            function.invoke(num);
        }
        return Unit.INSTANCE;
    }
}
