/*
 * Click handler that writes f$0 into the MutableState, then calls f$2 with the reward item when
 * f$1 is true and the stored state is false.
 */
package app.ui.redeem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.RewardItem;

import kotlin.Unit;

public final class RewardClickAction implements Function0 {
    public final boolean f$0;
    public final boolean f$1;
    public final Function1 f$2;
    public final RewardItem f$3;
    public final MutableState f$4;

    public RewardClickAction(boolean value, boolean enabled, Function1 function1, RewardItem rewardItem, MutableState mutableState) {
        this.f$0 = value;
        this.f$1 = enabled;
        this.f$2 = function1;
        this.f$3 = rewardItem;
        this.f$4 = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean value = this.f$0;
        Function1 function1 = this.f$2;
        RewardItem rewardItem = this.f$3;
        MutableState mutableState = this.f$4;
        mutableState.setValue(Boolean.valueOf(value));
        // The state was just set to f$0. So with f$1 true, an f$0 of false calls the callback and
        // true does not; with f$1 false the callback is never called.
        if (this.f$1 && !((Boolean) mutableState.getValue()).booleanValue()) {
            function1.invoke(rewardItem);
        }
        return Unit.INSTANCE;
    }
}
