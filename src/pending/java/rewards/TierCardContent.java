/*
 * Captures the arguments of one StatusCardRow call (an index, a title, a Color, three strings and
 * an action) together with changed and default flags. It replays that call when invoked with a
 * composer.
 */
package rewards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class /* synthetic */ TierCardContent implements Function2 {
    public final /* synthetic */ int f$0;
    public final /* synthetic */ String f$1;
    public final /* synthetic */ Color f$2;
    public final /* synthetic */ String f$3;
    public final /* synthetic */ String f$4;
    public final /* synthetic */ String f$5;
    public final /* synthetic */ Function0 f$6;
    public final /* synthetic */ int f$7;
    public final /* synthetic */ int f$8;

    /**
     * Each argument is stored in the field of the same position, f$0 through f$8.
     */
    public /* synthetic */ TierCardContent(int index, String title, Color color, String subtitle, String detail, String actionText, Function0 action, int changedFlags, int defaults) {
        this.f$0 = index;
        this.f$1 = title;
        this.f$2 = color;
        this.f$3 = subtitle;
        this.f$4 = detail;
        this.f$5 = actionText;
        this.f$6 = action;
        this.f$7 = changedFlags;
        this.f$8 = defaults;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // Forces the lowest bit of the stored changed flags, so 12 becomes 13. The default flags
        // in f$8 pass through unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.f$7 | 1);
        Function0 action = this.f$6;
        int defaults = this.f$8;
        // The composer and the flags come after the captured values, with the defaults last.
        RewardsStatusComposable.StatusCardRow(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, action, composer, updateChangedFlags, defaults);
        return Unit.INSTANCE;
    }
}
