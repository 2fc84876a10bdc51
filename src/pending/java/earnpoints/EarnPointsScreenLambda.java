/*
 * Turns a Compose recomposition callback into a fresh call to EarnPointsList. The constructor
 * captures the list's seven arguments and a change bitmask, and invoke receives the Composer and
 * an int from the runtime. The fields are final and only read, so every recomposition passes the
 * same captured values.
 */
package earnpoints;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import com.va.lottery.feature.rewards.earn_points.EarnPointsScreenKt;

/**
 * Recomposition body for EarnPointsList. It forwards the captured arguments in constructor order;
 * changedFlags is the only one adjusted.
 */
public final class EarnPointsScreenLambda implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final EarnPointsUiState state;
    public final Function1 onSubmit;
    public final Function0 onAction;
    public final Function1 onBack;
    public final Function1 onRefresh;
    /**
     * Stored as given. Bit 0 is forced only inside invoke, so this value may still have bit 0
     * clear.
     */
    public final int changedFlags;

    public EarnPointsScreenLambda(Modifier modifier, boolean enabled, EarnPointsUiState state, Function1 onSubmit,
                                  Function0 onAction, Function1 onBack, Function1 onRefresh, int changedFlags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.state = state;
        this.onSubmit = onSubmit;
        this.onAction = onAction;
        this.onBack = onBack;
        this.onRefresh = onRefresh;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object object1, Object object2) {
        // A non-Composer first argument throws ClassCastException. The second is still cast to
        // Integer and unboxed although its value is discarded, so a null or non-Integer there also
        // throws.
        Composer composer = (Composer)object1;
        ((Integer)object2).intValue();

        // The int passed to invoke is ignored. Flags come from changedFlags with bit 0 set, so 6
        // becomes 7 before updateChangedFlags.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);

        EarnPointsUiState state = this.state;
        Function1 onBack = this.onBack;
        Function1 onRefresh = this.onRefresh;
        // Unit is returned whatever EarnPointsList does.
        EarnPointsScreenKt.EarnPointsList(this.modifier, this.enabled, state, this.onSubmit, this.onAction, onBack, onRefresh, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
