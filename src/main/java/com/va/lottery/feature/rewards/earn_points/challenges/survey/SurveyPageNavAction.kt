/*
 * Moves a Compose pager forward one page and can be passed wherever a () -> Unit is expected.
 * Focus is cleared before the scroll is launched.
 */
package com.va.lottery.feature.rewards.earn_points.challenges.survey

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SurveyPageNavAction(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val focusManager: FocusManager
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus()
        scope.launch {
            // On the last page, where currentPage equals pageCount - 1, nothing happens. With
            // pageCount 0 the check is 0 < -1, which is false.
            if (pagerState.currentPage < pagerState.pageCount - 1) {
                pagerState.animateScrollToPage(pagerState.currentPage + 1)
            }
        }
    }
}
