package app.games.filter

import com.va.lottery.data.domain.game.FilterGame
import com.va.lottery.data.domain.game.GameType

class NewGameFilter(val selector: Int) : (Any?, Any?) -> Any? {
    // The selector picks which of the bundled callbacks runs.
    override fun invoke(first: Any?, second: Any?): Any? {
        // The argument types must fit the selector; any mismatch throws ClassCastException.
        return when (selector) {
            0 -> (first as FilterGame).subGameType == GameType.NEW_GAME
            1 -> {
                val game = first as FilterGame
                // Both checks must hold: drawing game type and online raffle subtype.
                game.gameType == GameType.DRAWING && game.subGameType == GameType.ONLINE_RAFFLE
            }
            // Selector 2 accepts every input.
            2 -> true
            // Compose's own text Saver lambdas merged into this class: only the library makes them,
            // with its own selector.
            3 -> throw UnsupportedOperationException("text Saver of $second")
            else -> throw UnsupportedOperationException("text Saver of $second")
        }
    }

}
