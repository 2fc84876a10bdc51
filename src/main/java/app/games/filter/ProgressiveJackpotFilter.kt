package app.games.filter

import com.va.lottery.data.domain.game.FilterGame
import com.va.lottery.data.domain.game.GameType
import java.math.BigDecimal

class ProgressiveJackpotFilter(val selector: Int) : (Any?, Any?) -> Any? {
    // The selector picks which of the bundled callbacks runs.
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (selector) {
            0 -> (first as FilterGame).subGameType == GameType.PROGRESSIVE_JACKPOT
            // compareTo rather than equals, so 5 and 5.00 both match. Nulls never match.
            1 -> (first as FilterGame).price.any { it != null && it.compareTo(BigDecimal(5)) == 0 }
            // Compose's own text Saver lambdas merged into this class: only the library makes them,
            // with its own selector.
            else -> throw UnsupportedOperationException("text Saver of $second")
        }
    }

}
