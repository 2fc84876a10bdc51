/*
 * State of the winning-numbers section: a loading flag, draw games, their UI models, the selected
 * index (default 0) and an optional error message.
 */
package app.dashboard2

import app.composables.DashboardWinningNumbersUiModel
import com.va.lottery.data.domain.game.DrawGame

data class DashboardWinningNumbersState(
    @JvmField val isLoading: Boolean = false,
    val drawGames: List<DrawGame> = emptyList(),
    @JvmField val items: List<DashboardWinningNumbersUiModel> = emptyList(),
    @JvmField val selectedIndex: Int = 0,
    @JvmField val errorMessage: String? = null,
)
