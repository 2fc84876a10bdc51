package app.ui

import actions.LobbyMiscLambda
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.tooling.SnapshotObserverKt
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import app.compose.lambda.ValueMapper
import com.va.lottery.feature.promos.PromosFragment
import r0.A_2
import r0.C_2
import r0.H_2
import r0.x
import util.SequenceUtils

/**
 * The kind selects one of several callbacks. target, argument and p1 are cast separately in each
 * branch, so a mismatched kind throws ClassCastException.
 */
class PromoActionCallbacks(
    val kind: Int,
    val target: Any,
    val argument: Any,
) : Function1<Any, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any): Any? {
        when (kind) {
            0 -> {
                p1 as String
                (target as PromosFragment).onPromoClick((argument as PromosListElementUIModel).id)
            }
            1 -> {
                p1 as H_2
                // f and g are reset to 0 on every kind-1 call, even when target is not a C_2.
                p1.a.apply {
                    f = 0
                    g = 0
                }
                val navigator = target as A_2
                if (navigator is C_2) {
                    val controller = argument as x
                    // d and e are only set when no element of the chain equals the current destination's c
                    val found = SequenceUtils.generate(LobbyMiscLambda(7), navigator)
                        .any { it == controller.b.h()?.c }
                    if (!found) {
                        val graph = controller.b.i()
                        p1.d = (kotlin.sequences.a_2.A(SequenceUtils.generate(ValueMapper(10), graph)) as A_2).b.e
                        p1.e = true
                    }
                }
            }
            2 -> return SnapshotObserverKt.a(
                target as Function1<Any?, Any?>,
                argument as Function1<Any?, Any?>,
                p1,
            )
            else -> {
                val intSize = p1 as IntSize
                val density = argument as Density
                // Converts the pixel height through the density, e.g. 300 px at density 2.0 gives
                // 150.dp.
                val dp = with(density) { intSize.height.toDp() }
                val state = target as MutableState<Dp>
                state.value = dp
            }
        }
        // Every kind except 2 returns Unit.
        return kotlin.Unit
    }
}
