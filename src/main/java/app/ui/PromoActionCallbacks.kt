package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder
import com.va.lottery.feature.promos.PromosFragment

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
                val options = p1 as NavOptionsBuilder
                // The enter and exit animations are reset to 0 on every kind-1 call, even when
                // target is not a NavGraph.
                options.anim {
                    enter = 0
                    exit = 0
                }
                val navigator = target as NavDestination
                if (navigator is NavGraph) {
                    val controller = argument as NavController
                    // popUpTo is only set when no element of the hierarchy equals the current
                    // destination's parent
                    val found = navigator.hierarchy
                        .any { it == controller.currentDestination?.parent }
                    if (!found) {
                        options.popUpTo(controller.graph.findStartDestination().id) {
                            saveState = true
                        }
                    }
                }
            }
            2 -> {
                // Both observers see the state, target first.
                (target as Function1<Any?, Any?>).invoke(p1)
                (argument as Function1<Any?, Any?>).invoke(p1)
            }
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
        // Every kind returns Unit.
        return kotlin.Unit
    }
}
