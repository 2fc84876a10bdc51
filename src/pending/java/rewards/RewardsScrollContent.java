/*
 * Routes a composable content call to one of two fragment hosts, chosen by $r8$classId. It passes
 * along a modifier, a float, a nested scroll connection and two ints. Nothing is adjusted here:
 * the stored ints and the raw changed Integer go through as they are.
 */
package rewards;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

import com.va.lottery.BaseFragment;
import com.va.lottery.feature.rewards.RewardsFragment;
import com.va.lottery.feature.rewards.reward_tiers.ElbeTraFragment;

import kotlin.jvm.functions.Function2;

/**
 * $r8$classId 0 needs f$0 to be a RewardsFragment. Any other id needs a ElbeTraFragment, or
 * the cast throws.
 */
public final class /* synthetic */ RewardsScrollContent implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ BaseFragment f$0;
    public final /* synthetic */ Modifier f$1;
    public final /* synthetic */ float f$2;
    public final /* synthetic */ NestedScrollConnection f$3;
    public final /* synthetic */ int f$4;
    public final /* synthetic */ int f$5;

    /**
     * The id comes last, after the changed and defaults ints; f$4 holds changed and f$5 holds
     * defaults.
     */
    public /* synthetic */ RewardsScrollContent(BaseFragment fragment, Modifier modifier, float fraction, NestedScrollConnection nestedScrollConnection, int changed, int defaults, int classId) {
        this.$r8$classId = classId;
        this.f$0 = fragment;
        this.f$1 = modifier;
        this.f$2 = fraction;
        this.f$3 = nestedScrollConnection;
        this.f$4 = changed;
        this.f$5 = defaults;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.$r8$classId) {
            case 0:
                // Id 0 hands the work to the RewardsFragment static helper and returns its result
                // directly.
                return RewardsFragment.invokeHomeScreenContent((RewardsFragment) this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, (Composer) composerObj, (Integer) changedObj);
            default:
                // Every other id, such as 1, goes to the ElbeTraFragment helper.
                return ElbeTraFragment.recomposeContent((ElbeTraFragment) this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, (Composer) composerObj, (Integer) changedObj);
        }
    }
}
