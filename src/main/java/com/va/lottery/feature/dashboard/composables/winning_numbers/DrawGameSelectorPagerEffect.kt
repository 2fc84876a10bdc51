/*
 * Moves a pager to a target page. It animates when the target is at most one page away and jumps
 * straight there otherwise.
 */
package com.va.lottery.feature.dashboard.composables.winning_numbers

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlin.math.abs

/**
 * Animates the pager to neighbouring pages and jumps directly to distant ones.
 */
class DrawGameSelectorPagerEffect(private val pagerState: PagerState, private val targetPage: Int) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val currentPage = pagerState.currentPage
        // From page 2, a target of 1 or 3 animates, while a target of 5 (distance 3) jumps
        // instantly.
        if (abs(targetPage - currentPage) <= 1) pagerState.animateScrollToPage(targetPage)
        else pagerState.scrollToPage(targetPage)
    }
}
