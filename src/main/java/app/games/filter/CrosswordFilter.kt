/*
 * Tests a FilterGame: selector 0 checks for the crossword subtype, and any other selector checks
 * for a non-null price equal to 10 by compareTo, so 10.00 matches too.
 */
package app.games.filter

import com.va.lottery.data.domain.game.FilterGame
import com.va.lottery.data.domain.game.GameType
import java.math.BigDecimal

class CrosswordFilter(val selector: Int) : (Any?, Any?) -> Any? {
    // The selector picks which of the bundled callbacks runs.
    override fun invoke(first: Any?, second: Any?): Any? {
        // The cast precedes the when, so every selector throws ClassCastException unless first is
        // a FilterGame.
        val game = first as FilterGame
        return when (selector) {
            0 -> game.subGameType == GameType.CROSSWORD
            else -> game.price.any { it != null && it.compareTo(BigDecimal(10)) == 0 }
        }
    }

}
