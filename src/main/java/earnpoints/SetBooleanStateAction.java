/*
 * Function0 that writes a fixed boolean into a Compose MutableState and returns Unit. Kind 0
 * writes false and every other kind, such as 1 or -1, writes true, so two instances over one state
 * can act as a hide and show pair.
 */
package earnpoints;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetBooleanStateAction implements Function0 {
    public final int kind;
    public final MutableState state;

    public SetBooleanStateAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0 : {
                Boolean value = Boolean.FALSE;
                this.state.setValue(value);
                return Unit.INSTANCE;
            }
            default:
                Boolean value = Boolean.TRUE;
                this.state.setValue(value);
                return Unit.INSTANCE;
        }
    }
}
