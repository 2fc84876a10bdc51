/*
 * Picks one of two jobs by typeFlag, and both return Unit. With flag 0, the argument is a measured
 * IntSize, and 85% of its height, converted with the given Density, is written into a
 * MutableState<Dp>. With any other flag, the second constructor value is used as a
 * WinningNumberViewHolder, and its click listener gets the third value as a
 * WinningNumbersHistoryDayUiModel.
 */
package app.rewards.pager

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import app.winningnumbers2.WinningNumberViewHolder
import app.winningnumbers2.WinningNumbersHistoryDayUiModel

class MeasureCallback(
    private val typeFlag: Int,
    private val density: Any,
    private val targetState: Any
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        when (typeFlag) {
            0 -> {
                // Example: a height of 200 px becomes 170 px, which is 85 dp at a density of 2.
                val size = p1 as IntSize
                @Suppress("UNCHECKED_CAST")
                val targetState = targetState as MutableState<Dp>
                // 85% of the measured height, converted to dp
                targetState.value = with(density as Density) {
                    (size.height * 0.85f).toDp()
                }
                return Unit
            }
            else -> {
                val adapter = density
                adapter.let { (it as WinningNumberViewHolder).clickListener.invoke(targetState as WinningNumbersHistoryDayUiModel) }
                return Unit
            }
        }
    }
}
