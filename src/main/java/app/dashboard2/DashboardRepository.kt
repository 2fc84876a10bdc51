package app.dashboard2

import kotlinx.coroutines.flow.Flow

/** The dashboard tab's data: games, header, winning numbers, and promotions with rewards. */
interface DashboardRepository {
    /** Featured and recently played games. */
    fun observeRecentGames(): Flow<DashboardGamesResult>

    /** The tab's header title and subtitle. */
    fun observeGamesByType(): Flow<HeaderModel>

    /** The promotions and rewards cards. */
    fun observePayoutTotals(): Flow<DashboardPromosAndRewardsResult>

    /** Each draw game's latest results, with the next draw dates. */
    fun observeWinTotals(): Flow<WinningNumbersResult>
}
