/*
 * Function0 whose three untyped arguments are cast according to kind. Kind 0 treats them as three
 * MutableStates and passes them, in order, to EarnPointsScaffoldContent.clearSelection, returning
 * Unit. Any other kind treats them as a String, a Context and a String for
 * copyInstallationIdToClipboard and returns that call's result. Wrong argument types fail with
 * ClassCastException only when invoked.
 */
package earnpoints;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.va.lottery.feature.rewards.earn_points.EarnPointsScaffoldContent;
import com.va.lottery.feature_flags.FeatureFlagDebugMenuComposableKt;

public final class ClearStateOrDebugLambda implements Function0 {
    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public ClearStateOrDebugLambda(Object arg1, int kind, Object arg2, Object arg3) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final Object invoke() {
        switch(kind) {
            case 0:
                EarnPointsScaffoldContent.clearSelection((MutableState)arg1, (MutableState) arg2, (MutableState) arg3);
                return Unit.INSTANCE;
            default:
                return FeatureFlagDebugMenuComposableKt.copyInstallationIdToClipboard((String) arg1, (Context) arg2, (String) arg3);
        }
    }
}
