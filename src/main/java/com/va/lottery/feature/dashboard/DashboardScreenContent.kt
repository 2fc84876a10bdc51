/*
 * Builds the scrollable dashboard from three view-model state flows, collected as Compose State,
 * plus layout measurements. One staggered grid state and coroutine scope are created here and
 * handed both to the content builder and to DynamicScreenContent, so both work with the same grid.
 * The app bar's nested scroll connection links grid scrolling to the collapsing bar.
 */
package com.va.lottery.feature.dashboard

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.dashboard2.DashboardContentBuilder
import app.helpers.isTablet
import app.ui.compose.CollapsingTopAppBarState
import com.va.lottery.feature.composables.DynamicScreenContent
import com.va.lottery.feature.composables.buildItems
import kotlinx.coroutines.CoroutineScope

@Composable
fun DashboardScreenContent(
    fragment: DashboardFragment,
    binding: CollapsingTopAppBarState,
    paddingValues: PaddingValues
) {
    val density = LocalDensity.current
    val isTablet = isTablet()
    
    // Passing the State holders rather than their values keeps the remembered builder from being
    // recreated on every emission, since collectAsState returns the same holder across
    // recompositions.
    val winningNumbersState = fragment.viewModel.winningNumbersState.collectAsState()
    val gamesState = fragment.viewModel.gamesState.collectAsState()
    val rewardsAndPromosState = fragment.viewModel.rewardsAndPromosState.collectAsState()
    
    val gridState: LazyStaggeredGridState = rememberLazyStaggeredGridState()
    val scope: CoroutineScope = rememberCoroutineScope()
    
    val topPaddingDp = paddingValues.calculateTopPadding()
    // A fixed 155 dp offset converted to whole pixels for the current density; at density 2.0 this
    // gives 310 px.
    val viewPagerPaddingPx = density.run {
        155.dp.roundToPx()
    }
    
    // The builder is rebuilt only when a key changes, such as the tablet flag or a new top inset.
    val builder = remember(
        isTablet,
        topPaddingDp,
        scope,
        gridState,
        binding,
        viewPagerPaddingPx,
        fragment,
        gamesState,
        rewardsAndPromosState,
        winningNumbersState
    ) {
        DashboardContentBuilder(
            isTablet,
            rewardsAndPromosState,
            topPaddingDp,
            scope,
            gridState,
            binding,
            viewPagerPaddingPx,
            fragment,
            gamesState,
            winningNumbersState
        )
    }
    
    // The items come from the builder, and horizontal padding is 24 dp.
    DynamicScreenContent(
        modifier = Modifier.testTag("dashboardScreenContent"),
        content = buildItems(builder),
        state = gridState,
        horizontalPadding = 24.dp,
        connection = binding.nestedScrollConnection
    )
}
