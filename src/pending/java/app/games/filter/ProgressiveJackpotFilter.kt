package app.games.filter

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.text.UrlAnnotation
import com.va.lottery.data.domain.game.FilterGame
import com.va.lottery.data.domain.game.GameType
import java.math.BigDecimal

class ProgressiveJackpotFilter(val selector: Int) : (Any?, Any?) -> Any? {
    // The selector picks which of the bundled callbacks runs.
    override fun invoke(first: Any?, second: Any?): Any? {
        // Any selector beyond 1 needs a SaverScope and a UrlAnnotation.
        return when (selector) {
            0 -> (first as FilterGame).subGameType == GameType.PROGRESSIVE_JACKPOT
            // compareTo rather than equals, so 5 and 5.00 both match. Nulls never match.
            1 -> (first as FilterGame).price.any { it != null && it.compareTo(BigDecimal(5)) == 0 }
            else -> SaversKt.e(first as SaverScope, second as UrlAnnotation)
        }
    }

}
