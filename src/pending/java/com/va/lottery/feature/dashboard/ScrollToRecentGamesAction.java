package com.va.lottery.feature.dashboard;

import app.ui.compose.CollapsingTopAppBarState;
import concurrency.TaskScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;

/** Launches, in {@link #scope}, the grid coroutine for the item at {@link #index}. */
public final class ScrollToRecentGamesAction implements Function0 {
    public final TaskScope scope;
    public final LazyStaggeredGridState gridState;
    public final CollapsingTopAppBarState stateHolder;
    public final int index;

    public ScrollToRecentGamesAction(TaskScope scope, LazyStaggeredGridState gridState, CollapsingTopAppBarState stateHolder, int index) {
        this.scope = scope;
        this.gridState = gridState;
        this.stateHolder = stateHolder;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        CollapsingTopAppBarState collapsingTopAppBarState = this.stateHolder;
        int itemIndex = this.index;
        LazyStaggeredGridState lazyStaggeredGridState = this.gridState;
        DashboardFragment$onCreateView$1$1$1$2$1$1$2$3$1$1 block = new DashboardFragment$onCreateView$1$1$1$2$1$1$2$3$1$1(lazyStaggeredGridState, collapsingTopAppBarState, itemIndex, null);
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, block);
        return Unit.INSTANCE;
    }
}
