/*
 * Stores an int named alignment and changed flags, and replays rewardChancesSection with them when
 * invoked with a composer. The changed Integer is only unboxed, so null fails.
 */
package rewards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.va.lottery.feature.rewards.RewardDetailBottomContentComposableKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class /* synthetic */ ResourceTextContent implements Function2 {
    public final /* synthetic */ int f$0;
    public final /* synthetic */ int f$1;

    public /* synthetic */ ResourceTextContent(int alignment, int changedFlags) {
        this.f$0 = alignment;
        this.f$1 = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // The lowest flag bit is forced on before the call, so 10 becomes 11.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.f$1 | 1);
        RewardDetailBottomContentComposableKt.rewardChancesSection(this.f$0, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
