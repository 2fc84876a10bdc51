/*
 * Draws one page of the games lobby. It looks up the tab for the page index and labels the page
 * for accessibility with the tab's string resource plus " lobby". It then fills the page with
 * GameLobbyContent, wired to the callbacks and state passed down from PagerContent. Only the page
 * the pager currently shows is enabled.
 */
package app.ui.lambdas

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import analytics.Analytics
import app.ui.compose.CollapsingTopAppBarState
import com.va.lottery.data.domain.game.FilterGame
import com.va.lottery.feature.games.GamesLobbyTab
import com.va.lottery.feature.games.composable.GameLobbyContent
import com.va.lottery.feature.games.filter.FilterCategory
import com.va.lottery.feature.games.filter.FilterOption

class PagerPageContent(
    val tabs: List<GamesLobbyTab>,
    val lobbyScreenStateHolder: CollapsingTopAppBarState,
    val refreshLambda: () -> Unit,
    val gameSelected: (GamesUiModel) -> Unit,
    val filtersChanged: (List<FilterGame>, List<FilterCategory>, List<FilterOption>) -> Unit,
    val analyticsDelegate: Analytics,
    val pagerStateHolder: PagerState,
    val filterOptions: List<FilterOption>,
) {

    @Composable
    operator fun invoke(scope: PagerScope, pageIndex: Int) {
        // Indexes tabs by the pager page, so the pager's page count must not exceed tabs.size, or
        // this throws IndexOutOfBoundsException.
        val tabForPage = tabs[pageIndex]
        val accessibilityLabel = androidx.compose.ui.res.stringResource(id = tabForPage.labelRes)
        // Because it is keyed on the label, the semantics block is rebuilt only when the label
        // text changes. A label of "Scratchers" gives the description "Scratchers lobby".
        val semanticsProperties: SemanticsPropertyReceiver.() -> Unit = remember(accessibilityLabel) {
            { contentDescription = "$accessibilityLabel lobby" }
        }

        val contentModifier = Modifier.Companion
            .fillMaxSize()
            .semantics(
                mergeDescendants = false,
                properties = semanticsProperties,
            )

        Box(
            modifier = contentModifier,
            contentAlignment = Alignment.Companion.TopStart,
        ) {
            val selectedTab = tabs[pageIndex]
            // Reading currentPage here makes the page recompose when the pager moves, so every
            // page other than the current one is composed disabled.
            val isCurrentPage = pagerStateHolder.currentPage == pageIndex
            val scrollConnection = lobbyScreenStateHolder.nestedScrollConnection
            // Remembered per gameSelected, so GameLobbyContent gets the same lambda instance
            // across recompositions until the callback itself changes.
            val onGameClicked = remember(gameSelected) { { game: GamesUiModel -> gameSelected(game) } }
            GameLobbyContent(
                tab = selectedTab,
                enabled = isCurrentPage,
                selectedFilters = filterOptions,
                onFilterClick = filtersChanged,
                onPreliminaryFilterChanged = refreshLambda,
                topBarScrollConnection = scrollConnection,
                onGameClick = onGameClicked,
                analytics = analyticsDelegate,
            )
        }
    }
}
