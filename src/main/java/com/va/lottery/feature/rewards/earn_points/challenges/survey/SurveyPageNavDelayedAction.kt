/*
 * Turns one survey navigation step into a () -> Unit. It clears focus right away, then launches
 * work in the given scope that either calls the callback or moves the pager to the following page.
 */
package com.va.lottery.feature.rewards.earn_points.challenges.survey

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// When forward is set the callback runs; otherwise the pager moves to the next page.
class SurveyPageNavDelayedAction(
    private val forward: Boolean,
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val focusManager: FocusManager,
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val action: () -> Unit = {
            callback()
        }
        focusManager.clearFocus()
        // Because the callback is called from the launched coroutine, it may finish after invoke
        // returns and is skipped if the scope is cancelled.
        scope.launch {
            if (forward) {
                action()
            } else if (pagerState.currentPage < pagerState.pageCount - 1) {
                pagerState.animateScrollToPage(pagerState.currentPage + 1)
            }
        }
    }
}
