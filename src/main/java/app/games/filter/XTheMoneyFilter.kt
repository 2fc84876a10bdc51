package app.games.filter

import com.va.lottery.data.domain.game.FilterGame
import com.va.lottery.data.domain.game.GameType
import java.math.BigDecimal

class XTheMoneyFilter(val selector: Int) : (Any?, Any?) -> Any? {
    // The selector picks which of the bundled callbacks runs.
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (selector) {
            0 -> (first as FilterGame).subGameType == GameType.X_THE_MONEY
            1 -> {
                val maxPrizeAmount = (first as FilterGame).maxPrizeAmount
                // Both bounds are inclusive: 10000 fails, while 10001 and 250000 pass. A null max
                // prize never passes.
                maxPrizeAmount != null && maxPrizeAmount.compareTo(BigDecimal(10001)) >= 0 && maxPrizeAmount.compareTo(
                    BigDecimal(250_000)
                ) <= 0
            }
            // Compose's own text Saver lambdas merged into this class: only the library makes them,
            // with its own selector.
            2 -> throw UnsupportedOperationException("text Saver of $second")
            else -> throw UnsupportedOperationException("text Saver of $second")
        }
    }
}
