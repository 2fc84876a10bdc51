/*
 * Two range tests on the maximum prize amount, both inclusive at each end; a missing amount fails
 * either.
 */
package app.games.filter

import com.va.lottery.data.domain.game.FilterGame
import datetime.Clock
import java.math.BigDecimal

internal class PriceRangeFilter : (FilterGame, Clock) -> Boolean {
    override fun invoke(game: FilterGame, clock: Clock): Boolean {
        val maxPrize = game.maxPrizeAmount ?: return false
        // 601 and 10,000 both pass, while 600 fails here and passes SmallPrizeFilter instead.
        return maxPrize >= BigDecimal(601) && maxPrize <= BigDecimal(10_000)
    }
}

internal class SmallPrizeFilter : (FilterGame, Clock) -> Boolean {
    override fun invoke(game: FilterGame, clock: Clock): Boolean {
        val maxPrize = game.maxPrizeAmount ?: return false
        // The lower bound of zero only rejects negative amounts.
        return maxPrize >= BigDecimal.ZERO && maxPrize <= BigDecimal(600)
    }
}
