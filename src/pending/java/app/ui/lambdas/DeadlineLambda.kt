/*
 * Holds eight one-argument bodies chosen by arity. Among them are a scratcher filter list built
 * from lobby flags, integer negation, a key string for a games card, and an accessibility
 * description for the deadline area. Each branch casts the argument to the type it expects.
 */
package app.ui.lambdas

import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.SaversKt
import com.va.lottery.feature.games.filter.PreliminaryFilter

// Shared lambda implementation; [arity] selects which lambda body runs.
public class DeadlineLambda(val arity: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (arity) {
            0 -> {
                val state = p1 as LobbyFeatureFlags
                val list = mutableListOf<PreliminaryFilter>(PreliminaryFilter.RETAIL_SCRATCHERS)
                if (state.onlineScratchersEnabled) list.add(PreliminaryFilter.ONLINE_SCRATCHERS)
                return list.toList()
            }
            // Int.MIN_VALUE has no positive counterpart, so it negates to itself.
            1 -> return -(p1 as Int)
            2 -> {
                val card = p1 as GamesUiModel
                // The parts are joined with no separator, so different cards can yield the same
                // string when their parts run together.
                return card.name + card.giid + card.id
            }
            3 -> {
                p1 as Int
                Unit
            }
            4 -> {
                (p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver).contentDescription = "Entry deadline and drawing information"
                Unit
            }
            5 -> p1
            6 -> SaversKt.v(p1)
            else -> SaversKt.I(p1)
        }
    }
}
