package app.compose.content

import android.view.View
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.navigation.fragment.FragmentNavigator
import r0.A_2

class ExtractorLambda(private val kind: Int): (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when(kind){
            // Int.MIN_VALUE negates to itself through overflow.
            0 -> -(p1 as Int)
            1 -> {
                GridItemSpan(2)
            }
            2 -> {
                androidx.compose.ui.text.t(p1)
            }
            3 -> {
                val destination = p1 as A_2
                val ret = destination.c
                // Null when c is absent or its g.c differs from b.e.
                if (ret == null || ret.g.c != destination.b.e) null else ret
            }
            4 -> {
                Unit
            }
            5 -> {
                val parent = (p1 as View).parent
                // Null when there is no parent or the parent is not a View.
                parent as? View
            }
            else -> FragmentNavigator.ClearEntryStateViewModel()
        }
    }
}
