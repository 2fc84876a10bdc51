package app.games.filter

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.text.input.TextFieldValue
import com.va.lottery.data.domain.game.FilterGame
import com.va.lottery.data.domain.game.GameType
import java.math.BigDecimal

class VsportProgressiveFilter(val selector: Int) : (Any?, Any?) -> Any? {
    // The selector picks which of the bundled callbacks runs.
    override fun invoke(first: Any?, second: Any?): Any? {
        // Selectors 3 and above expect a SaverScope first; wrong types throw ClassCastException.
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
            3 -> SaversKt.k(first as SaverScope, second as Shadow)
            4 -> SaversKt.P(first as SaverScope, second as LinkAnnotation.Clickable)
            else -> TextFieldValue.a(first as SaverScope, second as TextFieldValue)
        }
    }
}
