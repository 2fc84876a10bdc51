/*
 * Animates the pager to the page numbered by the tab's enum ordinal.
 */
package com.va.lottery.feature.rewards.my_rewards

import androidx.compose.foundation.pager.PagerState

internal suspend fun animatePager(
    pagerState: PagerState,
    index: RewardsViewPagerTabTitles,
) = pagerState.animateScrollToPage(index.ordinal)
