package loyalty.ui;

import core.Unit;
import app.function.Function1;
import app.function.NoArgFunction;

/**
 * Captures state at creation; a changed checked value needs a new instance because the fields are
 * final.
 */
public final class ToggleAction implements NoArgFunction {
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
        return Unit.INSTANCE;
    }
}
