/*
 * Draws one pager page: the cell for items[page], stretched to full width with side padding, with
 * both of its callbacks built from the page index.
 */
package com.va.lottery.feature.dashboard.composables.winning_numbers

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.composables.DashboardWinningNumbersUiModel
import app.composables.ItemClickAction
import app.composables.ItemSelectAction
import app.composables.DashboardWinningNumbersCell

@Composable
internal fun PagerScope.WinningNumbersPage(
    page: Int,
    items: List<DashboardWinningNumbersUiModel>,
    onEvent: (WinningNumbersEvent) -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // items[page] throws if the pager shows more pages than items holds, so the pager's page
        // count must not exceed items.size.
        DashboardWinningNumbersCell(
            uiModel = items[page],
            onNumbersClick = remember(items, page, onEvent) {
                ItemClickAction(items, page, onEvent)
            }::invoke,
            onButtonClick = remember(items, page, onEvent) {
                ItemSelectAction(items, page, onEvent)
            }::invoke
        )
    }
}
