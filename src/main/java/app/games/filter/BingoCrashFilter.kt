package app.games.filter

import com.va.lottery.data.domain.game.FilterGame
import com.va.lottery.data.domain.game.GameType

class BingoCrashFilter(val selector: Int) : (Any?, Any?) -> Any? {
    // The selector picks which of the bundled callbacks runs.
    override fun invoke(first: Any?, second: Any?): Any? {
        // Selectors 0 and 1 test only the subtype.
        return when (selector) {
            0 -> (first as FilterGame).subGameType == GameType.BINGO
            1 -> (first as FilterGame).subGameType == GameType.CRASH
            // Compose's own text Saver lambdas merged into this class: only the library makes them,
            // with its own selector.
            else -> throw UnsupportedOperationException("text Saver of $second")
        }
    }
}
