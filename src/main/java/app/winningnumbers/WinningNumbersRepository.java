/*
 * Declares the winning-numbers data sources as Kotlin Flows: a game list, draw headers, the prize
 * result for one game on a date, a filtered history, and search results. Each result type wraps
 * what its stream emits, and how and when values are emitted is left to implementations.
 */
package app.winningnumbers;

import com.va.lottery.data.domain.game.DrawGame;
import com.va.lottery.data.domain.game.DrawGameType;
import com.va.lottery.feature.winning_numbers.data.WinningNumberHistoryFilters;
import com.va.lottery.feature.winning_numbers.search.WinningNumbersSearchType;

import java.util.Date;

import kotlinx.coroutines.flow.Flow;

import winningnumbers.results.WinningNumbersHeaderResult;
import winningnumbers.results.WinningNumbersHistoryListResult;
import winningnumbers.results.WinningNumbersListResult;
import winningnumbers.results.WinningNumbersPrizeResult;
import winningnumbers.results.WinningNumbersSearchListResult;

public interface WinningNumbersRepository {

    Flow<WinningNumbersListResult> observeGames();

    Flow<WinningNumbersHeaderResult> observeDraws();

    Flow<WinningNumbersPrizeResult> observeDrawOn(DrawGame game, Date date);

    /**
     * The same filter can be requested with isLoadMoreRequest true or false; the effect of the
     * flag is defined by implementations.
     */
    Flow<WinningNumbersHistoryListResult> observeHistory(DrawGame game, WinningNumberHistoryFilters filter, boolean isLoadMoreRequest);

    Flow<WinningNumbersSearchListResult> search(String number, DrawGameType type, WinningNumbersSearchType searchType);
}
