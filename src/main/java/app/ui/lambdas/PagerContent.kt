/*
 * Renders the games lobby as a horizontal pager whose pages are each drawn by a fresh
 * PagerPageContent built from the same tabs, callbacks and state this class holds. Because it
 * implements a composable function of PaddingValues, an instance can be passed directly as content
 * that receives the inner padding.
 */
package app.ui.lambdas

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import analytics.Analytics
import app.ui.compose.CollapsingTopAppBarState
import com.va.lottery.data.domain.game.FilterGame
import com.va.lottery.feature.games.GamesLobbyTab
import com.va.lottery.feature.games.filter.FilterCategory
import com.va.lottery.feature.games.filter.FilterOption

class PagerContent(
    val tabs: List<GamesLobbyTab>,
    val screenState: CollapsingTopAppBarState,
    val onRefresh: () -> Unit,
    val onGameSelected: (GamesUiModel) -> Unit,
    val onFiltersChanged: (List<FilterGame>, List<FilterCategory>, List<FilterOption>) -> Unit,
    val analytics: Analytics,
    val pagerState: PagerState,
    val filterOptions: List<FilterOption>,
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        // Top padding is the incoming top inset minus 16.dp, so 64.dp becomes 48.dp and the pager
        // sits 16.dp higher. Compose padding rejects negative values, so the inset must be at
        // least 16.dp.
        val pagerModifier = Modifier.Companion
            .padding(
                top = innerPadding.calculateTopPadding() - 16.dp,
            )
            .fillMaxSize()

        // User swiping is off, so pages change only when code drives pagerState.
        androidx.compose.foundation.pager.HorizontalPager(
            state = this@PagerContent.pagerState,
            modifier = pagerModifier,
            userScrollEnabled = false,
            pageContent = { page -> PagerPageContent(
                tabs = tabs,
                lobbyScreenStateHolder = this@PagerContent.screenState,
                refreshLambda = onRefresh,
                gameSelected = onGameSelected,
                filtersChanged = onFiltersChanged,
                analyticsDelegate = analytics,
                pagerStateHolder = this@PagerContent.pagerState,
                filterOptions = filterOptions,
            ).invoke(this, page) },
        )
    }
}
