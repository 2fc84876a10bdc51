/*
 * Writes an incoming value into a Compose MutableFloatState and returns Unit, with kind deciding
 * how the value is unwrapped first.
 */
package app.ui.compose;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.MutableFloatState;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class FloatStateUpdater implements Function1 {

    // Selects which of the merged lambda bodies invoke() runs.
    public final int kind;

    public final MutableFloatState floatState;

    /**
     * The state comes before the kind here, the reverse of the field declaration order.
     */
    public FloatStateUpdater(MutableFloatState floatState, int kind) {
        this.kind = kind;
        this.floatState = floatState;
    }

    @Override
    public final Object invoke(Object it) {
        switch (this.kind) {
            case 0:
                // Kind 0 expects a boxed Float; another type throws ClassCastException, and null
                // fails on unboxing.
                float value = (Float) it;
                this.floatState.setFloatValue(value);
                return Unit.INSTANCE;
            default:
                // Any other kind expects an Animatable whose current value is a Number, so an
                // Animatable holding 0.5f writes 0.5f.
                this.floatState.setFloatValue(((Number) ((Animatable) it).getValue()).floatValue());
                return Unit.INSTANCE;
        }
    }
}
