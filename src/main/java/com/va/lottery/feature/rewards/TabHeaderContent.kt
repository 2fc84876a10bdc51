/*
 * Draws the rewards header from state held on a RewardsFragment, choosing a layout from its
 * useTabs flag on each recomposition. In tab mode the tab row both reads and writes the fragment's
 * selectedIndex. PaddedScreenContent uses that same state to drive its pager, so header taps and
 * page swipes stay in step.
 */
package com.va.lottery.feature.rewards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.va.lottery.R

/**
 * Header content: the header text with a tab selector row when tabs are enabled,
 * otherwise the header text followed by a spacer.
 */
class TabHeaderContent(val fragment: RewardsFragment) {
    @Composable
    operator fun invoke(@Suppress("UNUSED_PARAMETER") fraction: Float) {
        if (fragment.useTabs) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Padding goes on the text here because the enclosing column has none, unlike the
                // no-tabs branch.
                header.HeaderText(
                    modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 8.dp),
                    title = stringResource(R.string.my_rewards_title),
                    subtitle = stringResource(R.string.my_rewards_subtitle),
                )
                // A tap stores the index in selectedIndex, and the pager's effect then scrolls to
                // that page.
                com.va.lottery.view.header.compose.TabSelectorRow(
                    selectedIndex = fragment.selectedIndex.intValue, // Use the same selected index as the pager
                    selectedContentColor = app.theme.ColorPalette.paletteColor19,
                    tabs = fragment.tabs,
                    contentPadding = PaddingValues(20.dp)
                ) { index ->
                    fragment.selectedIndex.intValue = index
                }
            }
        } else {
            // Horizontal padding is set on the column, so the text and the spacer share it.
            Column(
                modifier = Modifier.padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                header.HeaderText(
                    title = fragment.getString(R.string.my_rewards_title),
                    subtitle = fragment.getString(R.string.my_rewards_subtitle),
                )
                // With no tab row, this fixed gap provides the space below the header.
                Spacer(modifier = Modifier.height(36.dp))
            }
        }
    }
}
