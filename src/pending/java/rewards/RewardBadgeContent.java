/*
 * Captures a click callback, an AuthState, two ints and changed flags, and replays
 * rewardPrimaryActionButton with them whenever the Function2 is invoked with a composer.
 */
package rewards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.va.lottery.feature.rewards.AuthState;
import com.va.lottery.feature.rewards.RewardDetailBottomContentComposableKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class /* synthetic */ RewardBadgeContent implements Function2 {
    public final /* synthetic */ Function0 f$0;
    public final /* synthetic */ AuthState f$1;
    public final /* synthetic */ int f$2;
    public final /* synthetic */ int f$3;
    public final /* synthetic */ int f$4;

    public /* synthetic */ RewardBadgeContent(Function0 onPrimaryClick, AuthState authState, int card, int backgroundColor, int changedFlags) {
        this.f$0 = onPrimaryClick;
        this.f$1 = authState;
        this.f$2 = card;
        this.f$3 = backgroundColor;
        this.f$4 = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // Only the stored flags reach the call, with the lowest bit forced on, so 0 becomes 1. The
        // changed Integer is unboxed just so that null fails.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.f$4 | 1);
        // The ints keep constructor order: f$2, set from card, comes before f$3, set from
        // backgroundColor.
        RewardDetailBottomContentComposableKt.rewardPrimaryActionButton(this.f$0, this.f$1, this.f$2, this.f$3, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
