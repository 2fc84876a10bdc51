/*
 * Applies a kind-selected action to one shared MutableState: wrapping it in a StateDisposer,
 * writing to it, or handing it to updateDatePickerState.
 */
package app.compose.content

import androidx.compose.runtime.MutableState
import com.va.lottery.data.domain.rewards.PunchcardObject
import com.va.lottery.feature_flags.updateDatePickerState

class StateLambda(private val state: MutableState<Any?>, private val kind: Int) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> StateDisposer(state)
            1 -> {
                state.value = true
                Unit
            }
            2 -> {
                // The cast runs first, so a wrong type throws and leaves the state unchanged.
                state.value = p1 as PunchcardObject
                Unit
            }
            else -> updateDatePickerState(state, p1 as Boolean)
        }
    }
}
