/*
 * Starts a coroutine that calls onBeforeScroll, then animates the pager to page; the returned Job
 * can cancel both.
 */
package com.va.lottery.feature.games

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun CoroutineScope.scrollToPage(
    onBeforeScroll: () -> Unit,
    pagerState: PagerState,
    page: Int
): Job = launch {
    onBeforeScroll.invoke()
    pagerState.animateScrollToPage(page)
}
