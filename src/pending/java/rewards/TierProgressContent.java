/*
 * Captures a progress float, a tier name, a description and changed flags, and replays a
 * BadgeAvatar call with them when invoked with a composer.
 */
package rewards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class /* synthetic */ TierProgressContent implements Function2 {
    public final /* synthetic */ float f$0;
    public final /* synthetic */ String f$1;
    public final /* synthetic */ String f$2;
    public final /* synthetic */ int f$3;

    /**
     * Arguments arrive as name, flags, progress, description, but progress is stored first so that
     * it leads the call.
     */
    public /* synthetic */ TierProgressContent(String tierName, int changedFlags, float progress, String description) {
        this.f$0 = progress;
        this.f$1 = tierName;
        this.f$2 = description;
        this.f$3 = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // Forces the lowest flag bit on, so 0 becomes 1.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.f$3 | 1);
        String tierName = this.f$1;
        String description = this.f$2;
        MyBadgesCardKt.BadgeAvatar(this.f$0, tierName, description, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
