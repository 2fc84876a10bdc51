package app.games.filter

import com.va.lottery.data.domain.game.FilterGame
import com.va.lottery.data.domain.game.GameType
import java.math.BigDecimal

class VsportProgressiveFilter(val selector: Int) : (Any?, Any?) -> Any? {
    // The selector picks which of the bundled callbacks runs.
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (selector) {
            // compareTo ignores scale, so 1.00 matches where equals would not. Null prices never
            // match.
            0 -> (first as FilterGame).price.any { it != null && it.compareTo(BigDecimal.ONE) == 0 }
            1 -> (first as FilterGame).subGameType == GameType.VSPORT
            2 -> {
                val type = (first as FilterGame).subGameType
                // Any of these three subtypes passes.
                type == GameType.PROGRESSIVE || type == GameType.LINKED || type == GameType.HYBRID
            }
            // Compose's own text Saver lambdas merged into this class: only the library makes them,
            // with its own selector.
            3 -> throw UnsupportedOperationException("text Saver of $second")
            4 -> throw UnsupportedOperationException("text Saver of $second")
            else -> throw UnsupportedOperationException("text Saver of $second")
        }
    }
}
