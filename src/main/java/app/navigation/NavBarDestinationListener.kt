package app.navigation

import android.os.Bundle
import androidx.core.view.forEach
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import com.google.android.material.navigation.NavigationBarView

/**
 * Sync `[NavigationBarView]` selection when the current destination changes.
 * Uses a [java.lang.ref.WeakReference] so the bar can be released when the view is destroyed; once it is gone
 * the listener removes itself from the controller.
 */
internal class NavBarDestinationListener(
    private val navBarRef: java.lang.ref.WeakReference<NavigationBarView>,
    private val navController: NavController,
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val bar = navBarRef.get()
        // Once the bar has been collected, the listener unregisters itself so the controller stops
        // calling it, and no item is checked on that call.
        if (bar == null) {
            navController.removeOnDestinationChangedListener(this)
            return
        }
        // Graph destinations are skipped, so only a concrete destination changes the checked item.
        if (destination !is NavGraph) {
            // A destination nested in a graph also checks the item whose id belongs to that graph.
            bar.menu.forEach { item ->
                if (NavMenuUtils.matchesMenuItem(item.itemId, destination)) {
                    item.isChecked = true
                }
            }
        }
    }
}
