/*
 * Groups small, unrelated producers behind one invoke, chosen by the constructor kind. Every kind
 * above 7 returns a fresh NavControllerViewModel.
 */
package app.compose.content

import T0.a_2
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.ui.viewinterop.AndroidViewBindingKt
import androidx.navigation.NavControllerViewModel
import app.bundle.StateSaver
import app.serialization.Serializer
import collections.CollectionUtils2
import com.va.lottery.feature.rewards.RewardsState
import earnpoints.EarnPointsUiState

class ProviderLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Acts as the identity for Int arguments; anything else throws ClassCastException.
            0 -> (p1 as Int)
            1 -> GridItemSpan(2)
            // Wraps the element that CollectionUtils2.elementOf takes from the list; a result that
            // is not a Serializer fails the cast.
            2 -> StateSaver(
                CollectionUtils2.elementOf(
                    p1 as List<*>
                ) as Serializer<*>
            )
            // Only zallavexState changes; all other fields carry over.
            3 -> (p1 as EarnPointsUiState).copy(zallavexState = RewardsState.LOADING)
            4 -> androidx.compose.ui.text.d(p1)
            5 -> androidx.compose.ui.text.e(p1)
            6 -> AndroidViewBindingKt.a(p1 as a_2)
            // Pads to at least two digits: 5 gives 05, and 123 stays 123.
            7 -> String.format("%02d", p1 as Int)
            else -> NavControllerViewModel()
        }
    }
}
