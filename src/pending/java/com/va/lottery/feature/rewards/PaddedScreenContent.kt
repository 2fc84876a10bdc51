package com.va.lottery.feature.rewards

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow

class PaddedScreenContent(val fragment: RewardsFragment, val scaffoldState: app.ui.compose.CollapsingTopAppBarState) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        val topPadding = padding.calculateTopPadding()
        if (!fragment.useTabs) {
            // Without tabs, the home content gets the scaffold's top padding and nested scroll
            // connection, so the collapsing app bar follows its scrolling.
            fragment.HomeScreenContent(topPadding = topPadding, nestedScrollConnection = scaffoldState.nestedScrollConnection)
        } else {
            // Use stored selected index instead of default to 0
            val pagerState = rememberPagerState(initialPage = fragment.selectedIndex.intValue, pageCount = { fragment.tabs.size })

            // Sync pager page changes to selectedIndex
            LaunchedEffect(pagerState) {
                // Each page the pager makes current is written to selectedIndex, so a newly
                // created pager starts on the last shown page.
                snapshotFlow { pagerState.currentPage }.collect { page -> fragment.selectedIndex.intValue = page }
            }

            // Move the pager when selectedIndex is changed from outside the pager
            LaunchedEffect(fragment.selectedIndex.intValue) {
                val target = fragment.selectedIndex.intValue
                if (pagerState.currentPage != target) pagerState.scrollToPage(target)
            }

            // Horizontal pager for swipeable tab content
            HorizontalPager(
                state = pagerState,
            ) { page -> PagerPageContent(fragment)(this, page) }
        }

    }
}
