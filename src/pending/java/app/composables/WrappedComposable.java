/*
 * Replays one of two composable calls against a Composer. What arg1 to arg3 and content hold
 * depends on kind, so each slot's runtime type must match the casts in the chosen branch.
 */
package app.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Function;
import kotlin.Unit;

import com.va.lottery.feature_flags.FeatureFlag;
import com.va.lottery.feature_flags.FeatureFlagDetailComposableKt;

/**
 * Calls either the winning numbers page composable (kind 0) or the feature flag controls.
 */
public final class WrappedComposable implements Function2 {
    public final int kind;
    public final  int changed;
    public final  Function content;
    public final  Object arg1, arg2, arg3;


    /**
     * The first parameter is the change flags, stored as changed, and kind comes second.
     */
    public WrappedComposable(
            int changeFlags, int kind, Object arg1, Object arg2, Object arg3, Function content
    ) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.content = content;
        this.changed = changeFlags;
    }

    @Override
    public Object invoke(Object composerObject, Object changeFlags) {
        Composer composer = (Composer) composerObject;
        if (kind != 0) {
            // Any nonzero kind takes this path and expects a FeatureFlag, two Strings and a
            // Function2. The stored flags go in unchanged with the raw Integer, and the callee's
            // result is returned.
            return FeatureFlagDetailComposableKt.restartBooleanFlagControls((FeatureFlag) arg1, (String) arg2, (String) arg3, (Function2) content, changed, composer, (Integer) changeFlags);
        }
        ((Integer) changeFlags).getClass();
        // For kind 0, the slots must hold a Modifier.Companion, a DashboardWinningNumbersUiModel
        // and two Function0 values, and the flags get bit 0 set first.
        WinningNumbersPageKt.winningNumbersPage((Modifier.Companion) arg1, (DashboardWinningNumbersUiModel) arg2, (Function0) arg3, (Function0) content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

}
