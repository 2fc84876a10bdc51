/*
 * Renders a row of three dashboard shortcut buttons whose clicks run scroll actions built from the
 * shared coroutine scope, grid state, collapsing app bar state and index. Each action is created
 * once per distinct set of those inputs and given to its button through a bound invoke reference.
 * Labels and accessibility descriptions come from string resources.
 */
package com.va.lottery.feature.dashboard

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.ui.compose.CollapsingTopAppBarState
import com.va.lottery.R
import dashboard.buttons.DashboardButtonItem
import dashboard.buttons.DashboardButtonRow
import kotlinx.coroutines.CoroutineScope

@Composable
fun DashboardButtonsContent(
    scope: CoroutineScope,
    gridState: LazyStaggeredGridState,
    binding: CollapsingTopAppBarState,
    index: Int
) {

    
    // Keying remember on all four parameters rebuilds the action only when the caller passes a new
    // scope, grid state, bar state or index; otherwise the same instance survives recomposition.
    val onRewardsClick = remember(scope, gridState, binding, index) { ScrollToFeaturedAction(scope, gridState, binding, index) }
    
    val onRecentGamesClick = remember(scope, gridState, binding, index) { ScrollToRewardsAction(scope, gridState, binding, index) }
    
    val onDrawResultsClick = remember(scope, gridState, binding, index) { ScrollToRecentGamesAction(scope, gridState, binding, index) }
    // The row-level test tag lets UI tests find the whole button group.
    DashboardButtonRow(
        modifier = Modifier.testTag("dashboardButtons"),
        buttons = buildList {
            // Buttons go into the list in the order rewards, recent games, draw results, and each
            // has its own test tag for UI tests.
            add(DashboardButtonItem(
                text = stringResource(R.string.dashboard_btn_rewards),
                iconRes = R.drawable.ic_dashboard_rewards,
                onClick = onRewardsClick::invoke,
                testTag = "dashboardRewardsButton",
                contentDescription = stringResource(R.string.content_desc_section_rewards)
            ))
            add(DashboardButtonItem(
                text = stringResource(R.string.dashboard_btn_recent_games),
                iconRes = R.drawable.ic_dashboard_recent_games,
                onClick = onRecentGamesClick::invoke,
                testTag = "dashboardRecentGamesButton",
                contentDescription = stringResource(R.string.content_desc_section_recent_games)
            ))
            add(DashboardButtonItem(
                text = stringResource(R.string.dashboard_btn_draw_results),
                iconRes = R.drawable.ic_dashboard_draw_results,
                onClick = onDrawResultsClick::invoke,
                testTag = "dashboardDrawResultsButton",
                contentDescription = stringResource(R.string.content_desc_section_draw_results)
            ))
        }.toMutableList()
    )
}
