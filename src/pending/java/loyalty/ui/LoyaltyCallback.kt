/*
 * Runs one single-argument callback whose body is chosen by the integer kind, reading its captured
 * values from the untyped target, extra and holder fields. The flag constructor fixes kind 2 and
 * stores the toggle handler, the flag and the switch state. The general constructor accepts any
 * kind with its captures. Kind 0 records a text layout once, kind 2 forwards a switch change, and
 * kind 1 or any other value throws.
 */
package loyalty.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.va.lottery.feature_flags.FeatureFlag
import com.va.lottery.feature_flags.toggleBooleanFlag

// Shared single-argument callback; [kind] selects which captured body runs.
class LoyaltyCallback : Function1<Any?, Any> {
    @JvmField
    val kind: Int

    @JvmField
    val target: Any?

    @JvmField
    val extra: Any?

    @JvmField
    val holder: Any?

    constructor(onCheckedChange: (FeatureFlag, Boolean) -> Unit, state: MutableState<Boolean>, flag: FeatureFlag) {
        kind = 2
        target = onCheckedChange
        extra = flag
        holder = state
    }

    /**
     * invoke casts the fields to fixed types for each kind, so captures that don't match the kind
     * end in a ClassCastException.
     */
    constructor(holder: Any?, kind: Int, target: Any?, extra: Any?) {
        this.kind = kind
        this.holder = holder
        this.target = target
        this.extra = extra
    }

    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                val input = p1 as TextLayoutResult

                val state = holder as MutableState<Boolean>
                // Only the first layout is recorded: once the state is true, later layouts change
                // nothing. For a five-line result the target becomes 5, and extra gets the end
                // offset of the third line, since getLineEnd takes a zero-based index.
                if (state.value.not()) {
                    (target as MutableIntState).intValue = input.lineCount
                    state.value = true
                    if (input.lineCount > 3) {
                        val lines = extra as MutableIntState
                        lines.intValue = input.getLineEnd(2)
                    }
                }
                Unit
            }
            1 -> {
                // LifecycleStartStopEffect's own disposable effect: only lifecycle-runtime-compose
                // reaches its effect state, and it runs it itself.
                throw UnsupportedOperationException("start/stop effect of ${holder as LifecycleOwner}")
            }
            2 -> {
                val checked = p1 as Boolean

                val flag = extra as FeatureFlag
                val state = holder as MutableState<Boolean>
                // Whatever toggleBooleanFlag returns becomes the callback's result.
                toggleBooleanFlag(target as (FeatureFlag, Boolean) -> Unit, flag, state, checked)
            }
            else -> {
                // FragmentNavigator's own view lifecycle observer: only the navigator reaches its
                // pending operations and observers, and it adds them itself.
                throw UnsupportedOperationException("view lifecycle observer of ${target as Fragment}")
            }
        }
    }
}
