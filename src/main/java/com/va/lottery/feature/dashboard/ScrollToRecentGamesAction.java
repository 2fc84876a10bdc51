/*
 * Click action that starts an animated grid scroll tied to the collapsing top app bar. invoke
 * captures the grid state, bar state and index, then launches a coroutine in the stored scope that
 * calls ScrollUtils.animateScrollToItemWithHeader. It returns at once without waiting for the
 * scroll.
 */
package com.va.lottery.feature.dashboard;

import app.ui.compose.CollapsingTopAppBarState;
import com.va.lottery.utils.ScrollUtils;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;

/** Launches, in {@link #scope}, the grid coroutine for the item at {@link #index}. */
public final class ScrollToRecentGamesAction implements Function0 {
    public final CoroutineScope scope;
    public final LazyStaggeredGridState gridState;
    public final CollapsingTopAppBarState stateHolder;
    /**
     * Passed negated as the fourth argument of the scroll call, while the item argument is the
     * constant 5. For example, an index of 24 becomes -24.
     */
    public final int index;

    public ScrollToRecentGamesAction(CoroutineScope scope, LazyStaggeredGridState gridState, CollapsingTopAppBarState stateHolder, int index) {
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
        // The coroutine scrolls the grid to grid item 5 with its top itemIndex pixels below the
        // grid's top, revealing the header.
        Function2<CoroutineScope, Continuation<? super Unit>, Object> block = (coroutineScope, continuation) ->
                ScrollUtils.INSTANCE.animateScrollToItemWithHeader(lazyStaggeredGridState, collapsingTopAppBarState, 5, -itemIndex, continuation);
        // EmptyCoroutineContext adds nothing to the scope's context, and CoroutineStart.DEFAULT
        // schedules the block right away. Cancelling the scope cancels a scroll that is still
        // running.
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, block);
        return Unit.INSTANCE;
    }
}
