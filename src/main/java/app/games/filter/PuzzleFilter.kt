package app.games.filter

import com.va.lottery.data.domain.game.FilterGame
import com.va.lottery.data.domain.game.GameType
import java.math.BigDecimal

class PuzzleFilter(val selector: Int) : (Any?, Any?) -> Any? {
    // The selector picks which of the bundled callbacks runs.
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (selector) {
            0 -> (first as FilterGame).subGameType == GameType.PUZZLE
            // Exact value match on 20, ignoring scale. Null prices are skipped.
            1 -> (first as FilterGame).price.any { it != null && it.compareTo(BigDecimal(20)) == 0 }
            // Compose's own text Saver lambdas merged into this class: only the library makes them,
            // with its own selector.
            2 -> throw UnsupportedOperationException("text Saver of $second")
            3 -> throw UnsupportedOperationException("text Saver of $second")
            // A feature-flag preview callback merged into this class: nothing in the app makes it.
            else -> throw UnsupportedOperationException("preview of $first")
        }
    }


}
