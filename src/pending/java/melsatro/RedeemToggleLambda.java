/*
 * Replays MonthlyDrawGameDetailComposableKt.DisplayTextButton with a captured title, callback and
 * enabled state, in the same way RedeemMessageLambda does for the success screen's button.
 */
package melsatro;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RedeemToggleLambda implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final String title;
    public final M4.a_2 onClick;
    public final int changedFlags;

    public RedeemToggleLambda(int changedFlags, M4.a_2 onClick, String title, boolean enabled) {
        this.enabled = enabled;
        this.title = title;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 is set on the captured flags. The value invoke receives is read and discarded.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        MonthlyDrawGameDetailComposableKt.DisplayTextButton(updateChangedFlags, this.onClick, composer, this.title, this.enabled);
        return kotlin.Unit.INSTANCE;
    }
}
