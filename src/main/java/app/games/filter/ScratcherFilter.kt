/*
 * Predicates that match non-online scratcher games, or games whose launch date falls within a
 * 45-day DateUtils window.
 */
package app.games.filter

import com.va.lottery.data.domain.game.FilterGame
import com.va.lottery.data.domain.game.GameType
import datetime.Clock
import datetime.DateUtils

internal class ScratcherFilter : (FilterGame, Clock) -> Boolean {
    override fun invoke(game: FilterGame, clock: Clock) =
        game.gameType == GameType.SCRATCHERS && game.subGameType != GameType.ONLINE_SCRATCHER
}

internal class RecentlyLaunchedFilter : (FilterGame, Clock) -> Boolean {
    override fun invoke(game: FilterGame, clock: Clock) =
        with(DateUtils) { clock.now().isWithinDays(game.launchDate, 45, false) }
}
