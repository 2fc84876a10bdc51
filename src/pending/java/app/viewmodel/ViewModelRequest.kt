/*
 * Carries what a lookup for a view model of class T needs: an optional key, a parameters supplier,
 * a store owner and optional saved state.
 */
package app.viewmodel

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import app.games.navigation.NavSavedState
import app.koin.definition.DefinitionParameters
import app.nav.NavKey
import kotlin.reflect.KClass

class ViewModelRequest<T : Any>(
    val clazz: KClass<T>,
    val key: NavKey?,
    val parameters: Function0<DefinitionParameters>?,
    val viewModelStoreOwner: ViewModelStoreOwner,
    val savedState: NavSavedState?
)
