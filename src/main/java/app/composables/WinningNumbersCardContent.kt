/*
 * Draws the lower part of a winning-numbers card: a white divider and a row for picking a draw
 * game, with the row's selection following a shared pager. Nothing is drawn when there are no
 * draws or when a subtitle is present.
 */
package app.composables

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.va.lottery.feature.dashboard.composables.winning_numbers.DrawGameSelectorRow

class WinningNumbersCardContent(
    val pagerState: PagerState,
    val subtitle: String?,
    val numbers: List<DashboardWinningNumbersUiModel>
) {

    @Composable
    operator fun invoke() {
        if (numbers.isNotEmpty() && subtitle == null) {
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 20.dp),
                color = Color.White
            )

            // selectedIndex is read from the pager's current page, so swiping the pager changes
            // which game is highlighted.
            DrawGameSelectorRow(
                modifier = Modifier.padding(vertical = 10.dp),
                contentPadding = PaddingValues(horizontal = 20.dp),
                selectedIndex = pagerState.currentPage,
                pagerState = pagerState,
                draws = numbers
            )
        }
    }
}
