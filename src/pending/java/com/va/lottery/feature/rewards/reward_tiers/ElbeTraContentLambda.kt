package com.va.lottery.feature.rewards.reward_tiers

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.ui.compose.CollapsingTopAppBarState

/**
 * Pairs the fragment's screen content with the top bar state, so the body uses that bar's nested
 * scroll connection.
 */
class ElbeTraContentLambda(
    private val topBarState: CollapsingTopAppBarState,
    private val fragment: ElbeTraFragment,
) {

    // Screen body placed below the top app bar, using the scaffold's top padding.
    val content: @Composable (PaddingValues) -> Unit = { paddingValues ->
        fragment.ElbeTraScreenContent(
            topPadding = paddingValues.calculateTopPadding(),
            nestedScrollConnection = topBarState.nestedScrollConnection,
        )
    }
}
