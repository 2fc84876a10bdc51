/*
 * Runs one of two actions chosen by kind. The receiver and argument are fixed at construction, and
 * the call parameter is supplied later. Kind 0 deletes a GameEntity through a GameDao's delete
 * adapter. Any other kind asks a Navigator to navigate from a FeatureFlagScope's destination and
 * returns the resulting back stack entry, or null.
 */
package app.data

import android.os.Bundle
import androidx.navigation.internal.NavBackStackEntryImpl
import app.db.sqlite.SqlDatabase
import navigation.FeatureFlagScope
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

class DispatchLambda(
    val kind: Int,
    val receiver: Any,
    val argument: Any
) : (Any?) -> Any? {
    
    override fun invoke(param1: Any?): Any? {
        when (kind) {
            // Deletes the entity through the DAO's delete adapter
            0 -> {
                var connection: SqlDatabase = param1 as SqlDatabase
                val entity = argument as GameEntity
                var dao: GameDao = receiver as GameDao
                dao.deleteAdapter.handle(connection, entity)
                return Unit
            }

            else -> {
                val param1Scope: FeatureFlagScope = param1 as FeatureFlagScope
                val stringNullable: NavDestination? = param1Scope.destination
                var navDest: NavDestination? = if (stringNullable != null) stringNullable else null
                // A scope with no destination returns null without calling the navigator.
                if (navDest != null) {
                    val navBackEntry: NavBackStackEntryImpl = param1Scope.entryImpl
                    var innerNav: Bundle = navBackEntry.a()
                    val options: NavOptions = argument as NavOptions
                    val navigator: Navigator = receiver as Navigator
                    var child: NavDestination? = navigator.navigate(navDest, innerNav, options)
                    // A null result from navigate means no navigation happened, so null is
                    // returned.
                    if (child != null) {
                        // Landing on the same destination reuses the given scope instead of
                        // creating a new entry.
                        if (child == navDest) {
                            return param1Scope
                        }
                        // A different destination gets a new back stack entry whose arguments
                        // include the child's defaults.
                        return navigator.getState().createBackStackEntry(child, child.addDefaultArguments(navBackEntry.a()))
                    }
                    return null
                } else {
                    return null
                }
            }
        }
    }
}
