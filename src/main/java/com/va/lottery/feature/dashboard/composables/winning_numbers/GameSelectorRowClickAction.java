/*
 * Click action for one game selector entry: it writes the entry's index to the selected index
 * state, then, when a pager is present, launches a coroutine in the given scope that animates the
 * pager to the same page.
 */
package com.va.lottery.feature.dashboard.composables.winning_numbers;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableIntState;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import androidx.compose.animation.core.AnimationSpecKt;

public final class GameSelectorRowClickAction implements Function0 {

    public final int index;
    public final PagerState pagerState;
    public final MutableIntState selectedIndexState;
    public final CoroutineScope scope;

    public GameSelectorRowClickAction(int n1, PagerState pagerState, MutableIntState mutableIntState, CoroutineScope coroutineScope) {
        this.index = n1;
        this.pagerState = pagerState;
        this.selectedIndexState = mutableIntState;
        this.scope = coroutineScope;
    }

    @Override
    public final Object invoke() {
        // Selection is set before the launch, so it updates at once while the animation runs
        // asynchronously; with a null pager only the selection changes.
        this.selectedIndexState.setIntValue(this.index);
        PagerState pagerState = this.pagerState;
        if (pagerState != null) {
            final PagerState pager = pagerState;
            final int page = this.index;
            // The pager animates to the page with its default spring (medium-low stiffness).
            Function2<CoroutineScope, Continuation<? super Unit>, Object> block = (coroutineScope, continuation) ->
                    pager.animateScrollToPage(page, 0f, AnimationSpecKt.spring(1f, 400f, null), continuation);
            // Started with an empty extra context and default start, so it runs on the scope's own
            // dispatcher.
            kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, block);
        }
        return Unit.INSTANCE;
        
    }
}
