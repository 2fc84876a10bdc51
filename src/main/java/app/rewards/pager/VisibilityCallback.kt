/*
 * Writes into one shared MutableState. Flag 0 stores the argument cast to Dp. Any other flag
 * ignores the argument and stores false.
 */
package app.rewards.pager

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

class VisibilityCallback(
    private val targetState: MutableState<Any?>,
    private val typeFlag: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (typeFlag) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                targetState.value = p1 as Dp
                return Unit
            }
            else -> {
                // Image started loading
                targetState.value = false
                return Unit
            }
        }
    }
}
