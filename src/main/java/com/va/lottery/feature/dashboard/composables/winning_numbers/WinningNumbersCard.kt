/*
 * Renders the dashboard's winning-numbers card: a loading skeleton, a centred message, or a
 * horizontal pager of result pages, always followed by a see-all button. The caller owns all
 * state, including the PagerState that drives the pager. Every user action leaves through onEvent,
 * which is handed to each page and to the button's handler.
 */
package com.va.lottery.feature.dashboard.composables.winning_numbers

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.composables.DashboardWinningNumbersUiModel
import app.composables.PageSelector
import app.dashboard.card.ViewMoreContentButton
import app.theme.AppTypography
import app.theme.ColorPalette
import com.va.lottery.R

@Composable
@Suppress("kotlin:S3776")
internal fun WinningNumbersCard(
    isLoading: Boolean,
    message: String?,
    items: List<DashboardWinningNumbersUiModel>,
    pagerState: PagerState,
    onEvent: (WinningNumbersEvent) -> Unit
) {
    Column(
        modifier = Modifier.padding(top = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Branches are checked in order, so loading beats a message and a message beats items;
        // with isLoading=false, message=null and empty items no branch matches, leaving only the
        // button.
        when {
            isLoading -> {
                WinningNumbersCardSkeleton()
            }

            message != null -> {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 32.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = message,
                        color = ColorPalette.paletteColor01,
                        style = AppTypography.typography.bodyMedium,
                        textAlign = TextAlign.Center,
                    )
                }
            }

            items.isNotEmpty() -> {
                // animateContentSize animates the box's size when the shown content changes
                // height.
                Box(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                        .animateContentSize(),
                    contentAlignment = Alignment.TopStart,
                ) {
                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.Top,
                    ) { page ->
                        WinningNumbersPage(page, items, onEvent)
                    }
                }
            }
        }
        // The button sits outside the when, so it is drawn in every state, including loading and
        // error.
        ViewMoreContentButton(
            modifier = Modifier.padding(top = 8.dp),
            text = stringResource(id = R.string.dashboard_content_item_button_see_all_results),
            onClick = remember(items, pagerState, onEvent) {
                // remember keeps one PageSelector per items, pagerState and onEvent combination,
                // and its invoke is passed as the click lambda, so a new handler is built only
                // when one of those keys changes.
                PageSelector(items, pagerState, onEvent)
            }::invoke
        )
    }
}
