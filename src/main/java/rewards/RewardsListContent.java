/*
 * Holds a list of items, a ChallengeSurvey state, an action and changed flags. Each time the
 * Function2 is invoked with a composer and a changed Integer, it replays a MyBadgesCard call with
 * them.
 */
package rewards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import earnpoints.ChallengeSurvey;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class /* synthetic */ RewardsListContent implements Function2 {
    public final /* synthetic */ List f$0;
    public final /* synthetic */ ChallengeSurvey f$1;
    public final /* synthetic */ Function0 f$2;
    public final /* synthetic */ int f$3;

    public /* synthetic */ RewardsListContent(List items, ChallengeSurvey rewardsState, Function0 onAction, int changedFlags) {
        this.f$0 = items;
        this.f$1 = rewardsState;
        this.f$2 = onAction;
        this.f$3 = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // Only the stored flags reach the call, with the lowest bit forced on, so 0 becomes 1 and
        // 4 becomes 5. A null changed Integer fails on the unboxing check first.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.f$3 | 1);
        ChallengeSurvey rewardsState = this.f$1;
        Function0 onAction = this.f$2;
        MyBadgesCardKt.MyBadgesCard(this.f$0, rewardsState, onAction, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
