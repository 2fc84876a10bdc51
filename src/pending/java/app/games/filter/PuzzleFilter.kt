package app.games.filter

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.text.style.TextIndent
import com.va.lottery.data.domain.game.FilterGame
import com.va.lottery.data.domain.game.GameType
import com.va.lottery.feature_flags.FeatureFlag
import com.va.lottery.feature_flags.onPreviewFlagChanged
import java.math.BigDecimal

class PuzzleFilter(val selector: Int) : (Any?, Any?) -> Any? {
    // The selector picks which of the bundled callbacks runs.
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (selector) {
            0 -> (first as FilterGame).subGameType == GameType.PUZZLE
            // Exact value match on 20, ignoring scale. Null prices are skipped.
            1 -> (first as FilterGame).price.any { it != null && it.compareTo(BigDecimal(20)) == 0 }
            2 -> SaversKt.J(first as SaverScope, second as TextIndent)
            // Any selector above 3 forwards to onPreviewFlagChanged with a FeatureFlag and an
            // untyped second argument.
            3 -> SaversKt.n(first as SaverScope, second as ParagraphStyle)
            else -> onPreviewFlagChanged(first as FeatureFlag, second)
        }
    }


}
