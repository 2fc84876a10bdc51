package app.games.filter

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.text.Savers_androidKt
import androidx.compose.ui.text.style.TextMotion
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
            3 -> SaversKt.l(first as SaverScope, second as AnnotatedString)
            else -> Savers_androidKt.f(first as SaverScope, second as TextMotion)
        }
    }

}
