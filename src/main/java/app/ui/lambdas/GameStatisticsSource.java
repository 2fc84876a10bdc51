/*
 * Exposes game data as Kotlin coroutine Flows: seven methods stream a GameListResponse,
 * observeGameNames streams Long/String pairs, and observeGameStats streams a
 * GameLimitedSeriesResult for the given id.
 */
package app.ui.lambdas;

import com.va.lottery.data.domain.game.GameType;

import java.util.List;

import gamelist.GameListResponse;

import kotlin.Pair;

import kotlinx.coroutines.flow.Flow;

public interface GameStatisticsSource {
    Flow<GameListResponse> observeDrawCounts();

    Flow<List<Pair<Long, String>>> observeGameNames();

    Flow<GameLimitedSeriesResult> observeGameStats(long id);

    Flow<GameListResponse> observeGamesByType(GameType gameType);

    Flow<GameListResponse> observePayoutTotals();

    Flow<GameListResponse> observeRecentGames();

    Flow<GameListResponse> observeSalesTotals();

    Flow<GameListResponse> observeTopGames();

    Flow<GameListResponse> observeWinTotals();
}
