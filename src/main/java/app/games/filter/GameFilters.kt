/*
 * Game predicates that test the sub game type or the maximum prize; the clock parameter is unused
 * in both.
 */
package app.games.filter

import com.va.lottery.data.domain.game.FilterGame
import com.va.lottery.data.domain.game.GameType
import datetime.Clock
import java.math.BigDecimal

internal class OnlineScratcherFilter : (FilterGame, Clock) -> Boolean {
    override fun invoke(game: FilterGame, clock: Clock) =
        game.subGameType == GameType.ONLINE_SCRATCHER
}

internal class LargePrizeFilter : (FilterGame, Clock) -> Boolean {
    override fun invoke(game: FilterGame, clock: Clock): Boolean {
        val maxPrize = game.maxPrizeAmount ?: return false
        // A missing prize never matches. The bound is strict, so exactly 250,000 fails.
        return maxPrize > BigDecimal(250_000)
    }
}
