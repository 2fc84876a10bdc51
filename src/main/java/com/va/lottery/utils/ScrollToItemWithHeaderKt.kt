/*
 * Scrolls a staggered grid to an item while pulling a collapsed top app bar back toward visible.
 * Both jobs run as sibling coroutines inside coroutineScope, so the call returns only after the
 * scroll animation and the header update both finish.
 */
package com.va.lottery.utils

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import app.ui.compose.CollapsingTopAppBarState

object ScrollUtils {

    suspend fun LazyStaggeredGridState.animateScrollToItemWithHeader(
        headerState: CollapsingTopAppBarState,
        firstVisibleItemIndex: Int,
        firstVisibleItemScrollOffset: Int = 0
    ) {
        coroutineScope {

            // Reveal the header while the list scrolls
            launch {
                val hideProgress = -headerState.collapseProgressState.value
                // Nothing to reveal when progress is zero or below.
                if (headerState.collapseProgressState.value <= 0f) return@launch

                val previousProgress = headerState.listener()
                // Adds the current progress to the previous value, clamped to [0, progress]; e.g.
                // progress 0.6 and previous 0.2 give 0.8, clamped to 0.6.
                val newProgress = (previousProgress - hideProgress).coerceIn(
                    0f,
                    headerState.collapseProgressState.value
                )
                val dif = previousProgress - newProgress
                // scope is called only when the clamped value differs from the previous one.
                if (dif != 0f) headerState.scope(newProgress)
            }

            launch {
                this@animateScrollToItemWithHeader.animateScrollToItem(
                    firstVisibleItemIndex,
                    firstVisibleItemScrollOffset
                )
            }
        }
    }
}
