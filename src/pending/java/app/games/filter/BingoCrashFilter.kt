package app.games.filter

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.text.VerbatimTtsAnnotation
import com.va.lottery.data.domain.game.FilterGame
import com.va.lottery.data.domain.game.GameType

class BingoCrashFilter(val selector: Int) : (Any?, Any?) -> Any? {
    // The selector picks which of the bundled callbacks runs.
    override fun invoke(first: Any?, second: Any?): Any? {
        // Selectors 0 and 1 test only the subtype. Any other value expects a SaverScope and a
        // VerbatimTtsAnnotation.
        return when (selector) {
            0 -> (first as FilterGame).subGameType == GameType.BINGO
            1 -> (first as FilterGame).subGameType == GameType.CRASH
            else -> SaversKt.D(first as SaverScope, second as VerbatimTtsAnnotation)
        }
    }
}
