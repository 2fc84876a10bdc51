/*
 * One-argument callback that writes into a captured MutableState. Kind 0 stores a Float directly;
 * any other kind passes a Dp to setStateHeight and returns its result.
 */
package app.ui.compose;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Dp;

import com.va.lottery.compose.detail.BaseDetailModalBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateUpdateAction implements Function1 {
    public final int kind;
    public final MutableState state;

    public StateUpdateAction(MutableState obj, int kindCode) {
        this.kind = kindCode;
        this.state = obj;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                Float f = (Float) p1;
                // Unboxing throws on a null argument, so a null fails before the state is written.
                f.floatValue();
                this.state.setValue(f);
                return Unit.INSTANCE;
            default:
                return BaseDetailModalBottomSheetKt.setStateHeight(this.state, (Dp) p1);
        }
    }
}
