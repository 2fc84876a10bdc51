/*
 * Small function objects over a game and a clock: a date check on the last claim date, a
 * two-dollar price test, and a callback that does nothing with its two lists.
 */
package app.games.filter

import com.va.lottery.data.domain.game.FilterGame
import datetime.Clock
import datetime.DateUtils
import java.math.BigDecimal

internal class GameFilterChecks : (FilterGame, Clock) -> Boolean {
    override fun invoke(game: FilterGame, clock: Clock) =
        with(DateUtils) {
            // Both DateUtils checks against lastClaimDate must pass: isWithinDays with 179 days
            // and the true flag, and isBeforeDay.
            clock.now().isWithinDays(game.lastClaimDate, 179, true) &&
                clock.now().isBeforeDay(game.lastClaimDate)
        }
}

internal class TwoDollarTicketFilter : (FilterGame, Clock) -> Boolean {
    override fun invoke(game: FilterGame, clock: Clock) =
        game.price.any { it != null && it.compareTo(BigDecimal(2)) == 0 }
}

internal class NoOpListsCallback : (List<*>, List<*>) -> Unit {
    override fun invoke(first: List<*>, second: List<*>) = Unit
}
