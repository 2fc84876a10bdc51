/*
 * Action with two branches chosen by kind. Kind 0 clears state to null and sets the target boolean
 * state to false through setBooleanState; any other kind sets state to true and then runs the
 * target as a callback.
 */
package app.rewards.pager;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.va.lottery.feature.rewards.my_rewards.MyRewardsComposableKt;

public final class ToggleAction implements Function0 {

    public final int kind;
    public final MutableState state;
    public final Object target;

    public ToggleAction(MutableState state, Object target, int kind) {
        this.kind = kind;
        this.state = state;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                this.state.setValue(null);
                MyRewardsComposableKt.setBooleanState((MutableState) target, false);
                return Unit.INSTANCE;
            }
            default: {
                // state is set before the callback runs, so code inside the callback already reads
                // true.
                this.state.setValue(true);
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
