/*
 * Replays a stored InstantsGameDetailBottomContent call as a Function2. The composable receives
 * the stored model, the enabled flag and six callbacks, along with the incoming Composer and the
 * stored change flags after bit 0 is set and updateChangedFlags runs. The int argument is ignored.
 */
package app.ui.model;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class ScreenContentWrapper implements Function2 {
    public final Function0 onBack;
    public final Function0 onCancel;
    public final Function0 onDismiss;
    public final Function0 onNext;
    public final Function0 onRefresh;
    public final Function0 onSubmit;
    /**
     * The first argument of the replayed call.
     */
    public final InstantGameDetailUiModel state;
    public final boolean enabled;
    public final int changed;

    /**
     * Callback parameter order is back, next, cancel, submit, refresh, dismiss, which differs from
     * the field declaration order. The call at invoke uses this constructor order, so a new
     * callback must be added to both places in the same position.
     */
    public ScreenContentWrapper(InstantGameDetailUiModel state, boolean z, Function0 onBack, Function0 onNext, Function0 onCancel, Function0 onSubmit, Function0 onRefresh, Function0 onDismiss, int i) {
        this.state = state;
        this.enabled = z;
        this.onBack = onBack;
        this.onNext = onNext;
        this.onCancel = onCancel;
        this.onSubmit = onSubmit;
        this.onRefresh = onRefresh;
        this.onDismiss = onDismiss;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // For example, a stored value of 4 becomes 5 before updateChangedFlags.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        InstantsGameDetailBottomContentKt.InstantsGameDetailBottomContent(this.state, this.enabled, this.onBack, this.onNext, this.onCancel, this.onSubmit, this.onRefresh, this.onDismiss, (Composer) obj, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
