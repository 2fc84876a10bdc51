package app.games.filter

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.text.style.TextGeometricTransform
import com.va.lottery.data.domain.game.FilterGame
import com.va.lottery.data.domain.game.GameType
import java.math.BigDecimal

class XTheMoneyFilter(val selector: Int) : (Any?, Any?) -> Any? {
    // The selector picks which of the bundled callbacks runs.
    override fun invoke(first: Any?, second: Any?): Any? {
        // Selectors 2 and above expect a SaverScope first.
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
            2 -> SaversKt.Q(first as SaverScope, second as TextGeometricTransform)
            else -> SaversKt.j(first as SaverScope, second as Offset)
        }
    }
}
