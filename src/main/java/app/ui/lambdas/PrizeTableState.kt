/*
 * Models the prize table's load status: Loading, None, Success carrying rows of cell texts, or
 * Error defaulting to GENERIC.
 */
package app.ui.lambdas

import com.va.lottery.feature.games.GameLimitedSeriesError

sealed interface PrizeTableState {

    data object Loading : PrizeTableState

    data object None : PrizeTableState

    data class Success(val prizeTable: List<Array<CharSequence>>) : PrizeTableState
    data class Error(val errorType: GameLimitedSeriesError = GameLimitedSeriesError.GENERIC) :
        PrizeTableState
}
