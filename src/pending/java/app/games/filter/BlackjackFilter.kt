package app.games.filter

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import com.va.lottery.data.domain.game.FilterGame
import com.va.lottery.data.domain.game.GameType
import java.math.BigDecimal

class BlackjackFilter(val selector: Int) : (Any?, Any?) -> Any? {
    // The selector picks which of the bundled callbacks runs.
    override fun invoke(first: Any?, second: Any?): Any? {
        // Selectors 2 and above take a SaverScope plus a TextDecoration or TextUnit.
        return when (selector) {
            0 -> (first as FilterGame).subGameType == GameType.BLACKJACK
            // Matches on value, so 3 and 3.00 both count. Null prices are skipped.
            1 -> (first as FilterGame).price.any { it != null && it.compareTo(BigDecimal(3)) == 0 }
            2 -> SaversKt.p(first as SaverScope, second as TextDecoration)
            else -> SaversKt.b(first as SaverScope, second as TextUnit)
        }
    }

}
