/*
 * Replays one four-argument composable call for a restarted Compose scope. Kind 0 re-runs
 * ScratchCard with two painters, a list and a modifier. Any other kind re-runs
 * rewardDetailBottomContent with a reward item, an Integer, an auth state and a callback.
 */
package app.compose.lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import com.va.lottery.data.domain.dashboard.DashboardRewardItem;
import com.va.lottery.feature.games.scratchers.ScratcherDemoComposableKt;
import com.va.lottery.feature.rewards.AuthState;
import com.va.lottery.feature.rewards.RewardDetailBottomContentComposableKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restart callback for recomposition; kind selects which composable is invoked again.
public final class RewardsContentLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * The four slots are untyped; their meaning depends on kind, and the casts happen only at
     * replay.
     */
    public final Object fourth;
    public final int changed;

    /**
     * The four slot arguments come first, then changed, then kind.
     */
    public RewardsContentLambda(Object first, Object second, Object third, Object fourth, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Only a null check runs on the incoming int. The stored mask with bit 0 forced
                // drives the call; for example, 8 becomes 9.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ScratcherDemoComposableKt.ScratchCard((Painter) this.first, (Painter) this.second, (List) this.third, (Modifier) this.fourth, composer, flags);
                return Unit.INSTANCE;
            }
            // Every kind but 0 lands here, so an unexpected kind replays the reward detail
            // content.
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The second slot is cast to Integer, so a null there passes through to the
                // composable.
                RewardDetailBottomContentComposableKt.rewardDetailBottomContent((DashboardRewardItem) this.first, (Integer) this.second, (AuthState) this.third, (Function0) this.fourth, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
