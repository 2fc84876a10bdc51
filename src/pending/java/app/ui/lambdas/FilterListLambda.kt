/*
 * Holds five one-argument bodies chosen by arity: the draw filter list, radio-button role
 * semantics, a sequence's iterator, and calls into SaversKt and AndroidViewBindingKt.
 */
package app.ui.lambdas

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.viewinterop.AndroidViewBindingKt
import com.va.lottery.feature.games.filter.PreliminaryFilter

// Shared lambda implementation; [arity] selects which lambda body runs.
public class FilterListLambda(val arity: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (arity) {
            0 -> {
                val state = p1 as LobbyFeatureFlags
                // Returns NON_RAFFLE_DRAWS then RAFFLE_DRAWS whatever the flags hold.
                listOf(PreliminaryFilter.NON_RAFFLE_DRAWS, PreliminaryFilter.RAFFLE_DRAWS)
            }
            1 -> {
                (p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver).role = Role.RadioButton
                Unit
            }
            // Each call starts a new iterator, so a sequence that can be iterated only once throws
            // on the second call.
            2 -> (p1 as Sequence<*>).iterator()
            3 -> SaversKt.R(p1)
            else -> AndroidViewBindingKt.b(p1 as T0.a_2)
        }
    }
}
