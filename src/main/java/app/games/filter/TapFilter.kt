package app.games.filter

import com.va.lottery.data.domain.game.FilterGame
import com.va.lottery.data.domain.game.GameType
import java.math.BigDecimal

class TapFilter(val selector: Int) : (Any?, Any?) -> Any? {
    // The selector picks which of the bundled callbacks runs.
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (selector) {
            0 -> (first as FilterGame).subGameType == GameType.TAP
            // Uses a minimum, not equality: 25 passes and 19.99 fails. A null price maps to -1, so
            // it never qualifies.
            1 -> (first as FilterGame).price.any { (it?.compareTo(BigDecimal(20)) ?: -1) >= 0 }
            // Compose's own text Saver lambdas merged into this class: only the library makes them,
            // with its own selector.
            else -> throw UnsupportedOperationException("text Saver of $second")
        }
    }


}
