package app.ui.model;

import app.function.Function2;
import app.function.NoArgFunction;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.lang.Unit;

/**
 * Restart lambda for InstantsGameDetailBottomContent. It calls it again with the captured state,
 * flag and six callbacks.
 */
public final class ScreenContentWrapper implements Function2 {
    public final NoArgFunction onBack;
    public final NoArgFunction onCancel;
    public final NoArgFunction onDismiss;
    public final NoArgFunction onNext;
    public final NoArgFunction onRefresh;
    public final NoArgFunction onSubmit;
    public final InstantGameDetailUiModel state;
    public final boolean enabled;
    public final int changed;

    /**
     * The callbacks share one type and are passed to the composable in constructor order. Swapping
     * two of them compiles but wires the wrong action.
     */
    public ScreenContentWrapper(InstantGameDetailUiModel state, boolean z, NoArgFunction onBack, NoArgFunction onNext, NoArgFunction onCancel, NoArgFunction onSubmit, NoArgFunction onRefresh, NoArgFunction onDismiss, int i) {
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
        // Setting the lowest bit forces the repeated call to recompose instead of skipping.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        InstantsGameDetailBottomContentKt.InstantsGameDetailBottomContent(this.state, this.enabled, this.onBack, this.onNext, this.onCancel, this.onSubmit, this.onRefresh, this.onDismiss, (Composer) obj, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
