/*
 * Captures a RewardsUserInfo, two strings and changed flags, and replays a RewardsTierStatus call
 * with them when invoked with a composer.
 */
package rewards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class /* synthetic */ TierHeaderContent implements Function2 {
    public final /* synthetic */ RewardsUserInfo f$0;
    public final /* synthetic */ String f$1;
    public final /* synthetic */ String f$2;
    public final /* synthetic */ int f$3;

    public /* synthetic */ TierHeaderContent(RewardsUserInfo tier, String title, String subtitle, int changedFlags) {
        this.f$0 = tier;
        this.f$1 = title;
        this.f$2 = subtitle;
        this.f$3 = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // Forces the lowest flag bit on, so 2 becomes 3. The passed changed Integer is only
        // checked for null and its value is ignored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.f$3 | 1);
        String subtitle = this.f$2;
        RewardsTierStatusKt.RewardsTierStatus(this.f$0, this.f$1, subtitle, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
