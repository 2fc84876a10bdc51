package app.games.filter

import com.va.lottery.data.domain.game.FilterGame
import com.va.lottery.data.domain.game.GameType
import java.math.BigDecimal

class BlackjackFilter(val selector: Int) : (Any?, Any?) -> Any? {
    // The selector picks which of the bundled callbacks runs.
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (selector) {
            0 -> (first as FilterGame).subGameType == GameType.BLACKJACK
            // Matches on value, so 3 and 3.00 both count. Null prices are skipped.
            1 -> (first as FilterGame).price.any { it != null && it.compareTo(BigDecimal(3)) == 0 }
            // Compose's own text Saver lambdas merged into this class: only the library makes them,
            // with its own selector.
            2 -> throw UnsupportedOperationException("text Saver of $second")
            else -> throw UnsupportedOperationException("text Saver of $second")
        }
    }

}
