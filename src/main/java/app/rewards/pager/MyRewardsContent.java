/*
 * Composable lambda that re-invokes the rewards header with the change flags captured when the
 * lambda was created, returning Unit as the Kotlin function type requires.
 */
package app.rewards.pager;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.va.lottery.feature.rewards.my_rewards.MyRewardsComposableKt;

public final class MyRewardsContent implements Function2 {

    public final int changedFlags;

    public MyRewardsContent(int changedFlags) {
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ((Integer) changed).intValue();
        // The captured flags are ORed with 1 and normalized by updateChangedFlags, the form
        // Compose uses when it re-runs an invalidated call instead of skipping it.
        MyRewardsComposableKt.MyRewardsHeader(c, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
