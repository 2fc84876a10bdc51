/*
 * Runs a deferred UI step chosen by kind and casts the other fields to the types that step needs:
 * kind 0 labels a view through MainActivity, and any other kind activates the selected punchcard.
 */
package app.main.wiring

import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import com.va.lottery.data.domain.rewards.PunchcardObject
import com.va.lottery.feature.main.MainActivity
import com.va.lottery.feature.rewards.earn_points.EarnPointsViewModel

class DeferredAction(
    val source: Any,
    val kind: Int,
    val viewModel: Any,
    val state: Any,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> MainActivity.`setWinningNumbersAccessibilityTitle$applyVisualLabel`(
                viewModel as String,
                state as String,
                source as ViewGroup,
            )

            else -> {
                // The state flag is set to false even when no punchcard is selected.
                val punchcard = (source as MutableState<PunchcardObject?>).value
                if (punchcard != null) {
                    val vm = viewModel as EarnPointsViewModel
                    vm.activatePunchcard(punchcard.punchcardId)
                }
                (state as MutableState<Boolean>).value = false
            }
        }
    }
}
