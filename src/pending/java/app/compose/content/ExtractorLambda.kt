/*
 * Bundles several small, unrelated extractors selected by a constructor kind. Kinds other than 0
 * to 5 create a new FragmentNavigator ViewModel on each call.
 */
package app.compose.content

import android.view.View
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.navigation.NavDestination
import androidx.navigation.fragment.FragmentNavigator

class ExtractorLambda(private val kind: Int): (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when(kind){
            // Int.MIN_VALUE overflows back to itself.
            0 -> -(p1 as Int)
            1 -> {
                GridItemSpan(2)
            }
            2 -> {
                androidx.compose.ui.text.t(p1)
            }
            3 -> {
                val destination = p1 as NavDestination
                val ret = destination.parent
                // Null when there is no parent or its start destination is not this destination.
                if (ret == null || ret.startDestinationId != destination.id) null else ret
            }
            4 -> {
                Unit
            }
            5 -> {
                // Returns null when there is no parent or when the parent is not a View.
                val parent = (p1 as View).parent
                parent as? View
            }
            else -> FragmentNavigator.ClearEntryStateViewModel()
        }
    }
}
