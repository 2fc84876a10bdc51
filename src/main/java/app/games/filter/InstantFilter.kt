package app.games.filter

import com.va.lottery.data.domain.game.FilterGame
import com.va.lottery.data.domain.game.GameType
import java.math.BigDecimal

class InstantFilter(val selector: Int) : (Any?, Any?) -> Any? {
    // The selector picks which of the bundled callbacks runs.
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (selector) {
            // Checks gameType, unlike the subtype checks in the other filters.
            0 -> (first as FilterGame).gameType == GameType.INSTANT
            // Inclusive minimum of 30; null prices never qualify.
            1 -> (first as FilterGame).price.any { (it?.compareTo(BigDecimal(30)) ?: -1) >= 0 }
            // Selector 2 ignores both arguments and returns Unit.
            2 -> Unit
            // Compose's own text Saver lambdas merged into this class: only the library makes them,
            // with its own selector.
            3 -> throw UnsupportedOperationException("text Saver of $second")
            else -> throw UnsupportedOperationException("text Saver of $second")
        }
    }

}
