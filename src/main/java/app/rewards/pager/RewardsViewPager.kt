/*
 * Shows a row of scrollable tabs above a horizontal pager and keeps the two in step through one
 * shared pager state. Swiping changes the pager's current page, which moves the tab selection and
 * its indicator, while clicking a tab animates the pager to that page. Each page draws the
 * composable at the same index in pagerComposableList.
 */
package app.rewards.pager

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.va.lottery.feature.rewards.my_rewards.RewardsViewPagerTabTitles
import kotlinx.coroutines.launch

/**
 * Tabs default to every enum entry in declaration order; pagerComposableList needs at least
 * tabs.size entries, since the pager asks for pages 0 through tabs.size - 1, for example pages 0
 * to 2 for three tabs.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun RewardsViewPager(
    modifier: Modifier,
    tabs: List<RewardsViewPagerTabTitles> = RewardsViewPagerTabTitles.entries.toList(),
    pagerComposableList: List<@Composable () -> Unit>,
) {

    // 파라미터로 내려오는 TabItem , Composable 갯수가 같다고 가정하고만들기
    val pagerState = rememberPagerState { tabs.size }

    // Wrapping currentPage in derivedStateOf gives the tab row one state to read, so the selection
    // and indicator follow swipes as well as clicks.
    val selectedPage = remember {
        derivedStateOf { pagerState.currentPage }
    }

    // animateScrollToPage suspends, so tab clicks launch it in this scope, which is tied to the
    // composition.
    val scope = rememberCoroutineScope()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The indicator is placed at the selected tab's position, so selectedPage must stay within
        // tabPositions; the empty divider means no line is drawn under the row.
        ScrollableTabRow(
            selectedTabIndex = selectedPage.value,
            modifier = Modifier.padding(12.dp),
            containerColor = Color.Transparent,
            edgePadding = 0.dp,
            indicator = { tabPositions ->
                TabRowDefaults.SecondaryIndicator(
                    Modifier.tabIndicatorOffset(tabPositions[selectedPage.value])
                )
            },
            divider = {}
        ) {
            // 탭 클릭 시 해당 페이지로 스크롤
            tabs.forEachIndexed { index, tab ->
                Tab(
                    selected = selectedPage.value == index,
                    onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                    text = { Text(text = tab.name) }
                )
            }
        }

        // The page count comes from the lambda given to rememberPagerState, not from the size of
        // pagerComposableList.
        HorizontalPager(
            state = pagerState,
            verticalAlignment = Alignment.Top,

        ) { page ->
            pagerComposableList[page]()
        }
    }

}
