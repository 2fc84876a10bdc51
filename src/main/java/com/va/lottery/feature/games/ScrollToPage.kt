package com.va.lottery.feature.games

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.scrollToPage(
    onBeforeScroll: () -> Unit,
    pagerState: PagerState,
    page: Int
) {
    // Runs before the animation starts, even if the scroll is then cancelled.
    onBeforeScroll.invoke()
    pagerState.animateScrollToPage(page)
}
