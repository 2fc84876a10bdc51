/*
 * Wraps a toggle callback as a no-argument Kotlin function: invoking it calls onToggle with the
 * negation of the stored checked value, so checked true passes false.
 */
package loyalty.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

public final class ToggleAction implements Function0 {
    public final boolean enabled;
    public final Function1 onToggle;
    public final boolean checked;

    public ToggleAction(boolean enabled, Function1 onToggle, boolean checked) {
        this.enabled = enabled;
        this.onToggle = onToggle;
        this.checked = checked;
    }

    // Passes the inverted value only when enabled.
    @Override
    public final Object invoke() {
        if (this.enabled) {
            this.onToggle.invoke(Boolean.valueOf(!this.checked));
        }
        // Unit is returned whether or not the callback ran.
        return Unit.INSTANCE;
    }
}
