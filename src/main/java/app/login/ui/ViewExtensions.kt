/*
 * Builds a ViewModel by reflection through its no-argument constructor, and stores an object on a
 * view under a fixed tag.
 */
package app.login.ui

import android.view.View
import androidx.lifecycle.ViewModel
import app.activity.callbacks.BackPressedOwner
import com.va.lottery.R
import java.lang.reflect.Modifier

@Suppress("UNCHECKED_CAST")
fun <T : ViewModel> Class<T>.createViewModel(): T {
    val declaredConstructor = try {
        this.getDeclaredConstructor()
    } catch (e: NoSuchMethodException) {
        throw RuntimeException("Cannot create an instance of $this", e)
    }
    // Only a public no-argument constructor is used. A non-public one is not made accessible and
    // throws, as does a missing one.
    return if (Modifier.isPublic(declaredConstructor.modifiers)) {
        try {
            declaredConstructor.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException("Cannot create an instance of $this", e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of $this", e)
        }
    } else {
        throw RuntimeException("Cannot create an instance of $this")
    }
}

internal fun View.setViewBinding(binding: BackPressedOwner) {
    // Stored under R.id.tag_view_binding, where a later getTag with the same id can fetch it.
    setTag(R.id.tag_view_binding, binding)
}
