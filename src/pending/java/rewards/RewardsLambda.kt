/*
 * A single function object whose behaviour is chosen by the variant fixed at construction; it
 * casts its untyped argument to match. Variant 0 sets a fixed content description, 1 copies an
 * EarnPointsUiState into the loading state, and 5 serializes a LoginErrorInfoMissingDataApiModel.
 * Any variant outside 0 to 5 returns a pair's first element as a String.
 */
package rewards

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.x
import androidx.compose.ui.viewinterop.g
import com.va.lottery.feature.rewards.RewardsState
import com.va.lottery.model.LoginErrorInfoMissingDataApiModel
import earnpoints.EarnPointsUiState

public final class RewardsLambda(private val variant: Int) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        // An argument of the wrong type for the variant fails its cast with a ClassCastException.
        return when (variant) {
            0 -> {
                val semantics = obj as SemanticsPropertyReceiver
                semantics.contentDescription = "Reward entry information"
                Unit
            }
            1 -> (obj as EarnPointsUiState).copy(rewardsState = RewardsState.LOADING)
            2 -> x(obj)
            3 -> g(obj as T0.a_2)
            4 -> Unit
            5 -> LoginErrorInfoMissingDataApiModel.CustomTypeAdapterFactory.toSerializedValue(obj as LoginErrorInfoMissingDataApiModel)
            else -> {
                val pair = obj as Pair<*, *>
                pair.first as String
            }
        }
    }
}
