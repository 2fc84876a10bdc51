/*
 * Checks whether a menu item id matches a destination or any graph that contains it.
 */
package app.navigation

import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy

internal object NavMenuUtils {
    fun matchesMenuItem(menuItemId: Int, destination: NavDestination): Boolean {
        // hierarchy starts at the destination and walks up through its parent graphs, so an item
        // whose id is an enclosing graph also matches.
        return destination.hierarchy.any { dest -> dest.id == menuItemId }
    }
}
