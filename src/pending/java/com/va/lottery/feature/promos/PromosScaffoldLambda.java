/*
 * Lays out the promos screen as a Material 3 Scaffold. PromosScreenLambda builds the top bar from
 * the collapsing app bar state, the header and the boolean state. PromosScreenContent builds the
 * body from those same inputs plus the element list, grid, error and showTopBar values. This
 * lambda only passes the State objects along and never reads them, so changes to them recompose
 * the child lambdas, not this one.
 */
package com.va.lottery.feature.promos;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

import app.ui.compose.CollapsingTopAppBarState;

import com.va.lottery.view.errors.ErrorViewType;

import java.util.List;

import app.ui.PromosListElementUIModel;
import app.ui.PromosListHeaderUIModel;

import kotlin.Unit;

public final class PromosScaffoldLambda implements Function2 {
    /**
     * Passed only to the body content; the top bar lambda does not receive it.
     */
    public final boolean showTopBar;
    public final ComposeView composeView;
    public final PromosFragment fragment;
    public final State<ErrorViewType> errorState;
    public final State<List<PromosListElementUIModel>> elementsState;
    public final State<Boolean> booleanState;
    public final State<PromosListHeaderUIModel> headerState;
    /**
     * Both child lambdas get this same instance, so they read one shared app bar state.
     */
    public final CollapsingTopAppBarState topAppBarState;
    public final LazyStaggeredGridState gridState;

    public PromosScaffoldLambda(CollapsingTopAppBarState topAppBarState, PromosFragment fragment, State<Boolean> booleanState, State<PromosListHeaderUIModel> headerState, ComposeView composeView, boolean showTopBar, State<? extends List<PromosListElementUIModel>> elementsState, LazyStaggeredGridState gridState, State<? extends ErrorViewType> errorState) {
        this.topAppBarState = topAppBarState;
        this.fragment = fragment;
        this.booleanState = booleanState;
        this.headerState = headerState;
        this.composeView = composeView;
        this.showTopBar = showTopBar;
        // The double cast through raw State drops the wildcard element type; because generics are
        // erased, no runtime check takes place.
        this.elementsState = (State<List<PromosListElementUIModel>>) (State) elementsState;
        this.gridState = gridState;
        this.errorState = (State<ErrorViewType>) errorState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Skip recomposition when nothing changed
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1578877176, changed, -1, "com.va.lottery.feature.promos.PromosFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (PromosFragment.kt:87)");
            }
            // rememberComposableLambda keeps one lambda instance per key across recompositions and
            // refreshes the block it captures, so Scaffold receives a stable top bar.
            ComposableLambda topBar = ComposableLambdaKt.rememberComposableLambda(1603111364, true, new PromosScreenLambda(this.topAppBarState, this.fragment, this.booleanState, this.headerState), composer, 54);
            // Only the top bar and content slots receive lambdas here; every other slot argument
            // is null or zero.
            ScaffoldKt.Scaffold_TvnljyQ(null, (Function2) topBar, null, null, null, 0, 0L, 0L, null, (Function3) ComposableLambdaKt.rememberComposableLambda(983796633, true, new PromosScreenContent(this.fragment, this.composeView, this.topAppBarState, this.booleanState, this.showTopBar, this.elementsState, this.gridState, this.errorState), composer, 54), composer, 805306416, 509);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Returns Unit, as the composable body yields no value.
        return Unit.INSTANCE;
    }
}
