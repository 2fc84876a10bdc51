package app.games.filter

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.text.intl.LocaleList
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
            else -> SaversKt.O(first as SaverScope, second as LocaleList)
        }
    }


}
