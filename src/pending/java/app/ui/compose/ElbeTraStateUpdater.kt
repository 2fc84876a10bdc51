package app.ui.compose

import androidx.compose.runtime.MutableState
import com.va.lottery.feature.rewards.reward_tiers.ElbeTraFragment

// kind 0 stores a Float, kind 1 resets the flag after an image load error,
// any other kind forwards the Boolean to the reward tiers screen.
class ElbeTraStateUpdater(
    private val state: MutableState<Any?>,
    private val kind: Int
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        // Each cast assumes the caller pairs kind with the matching value type. A mismatch throws
        // ClassCastException only when invoked.
        when (kind) {
            0 -> state.value = p1 as Float
            1 -> state.value = false
            else -> ElbeTraFragment.`ElbeTraScreenContent_uFdPcIQ$lambda$13`(
                state as MutableState<Boolean>,
                p1 as Boolean
            )
        }
    }
}
