/*
 * View model factory that ignores extras: it converts modelClass through LockObject.toJavaClass,
 * calls createViewModel on the result and casts it to the requested type.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.login.ui.createViewModel
import sync.LockObject
import kotlin.reflect.KClass

object ViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        modelClass: KClass<T>,
        extras: CreationExtras
    ): T {
        return LockObject.toJavaClass(modelClass).createViewModel() as T
    }
}
