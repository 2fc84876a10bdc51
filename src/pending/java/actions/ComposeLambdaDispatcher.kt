package actions

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.runtime.saveable.SaverKt
import androidx.compose.ui.text.SaversKt
import kotlin.jvm.functions.Function1
import navgraph.DestinationNode

/**
 * A single dispatch class replacing 5 different lambda kinds.
 */
class ComposeLambdaDispatcher(val kind: Int) : Function1<Any?, Any?> {
    /**
     * Every kind above 3 takes the destination branch, so the result type depends entirely on
     * kind.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                p1 as LazyGridItemSpanScope
                // Every item spans two cells whatever its index.
                GridItemSpan(2)
            }
            1 -> SaverKt.b(p1)
            2 -> SaversKt.M(p1)
            3 -> SaversKt.s(p1)
            else -> {
                val destination = p1 as DestinationNode
                // A destination with no parent yields null without checking start ids.
                val parent = destination.parent ?: return null
                // The parent is only returned when this destination is its start destination
                if (parent.graphInfo.startId == destination.info.id) parent else null
            }
        }
    }
}
