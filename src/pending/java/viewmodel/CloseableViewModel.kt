/*
 * Keeps closeables for a view model's lifetime and closes them when clear is called. Untagged
 * closeables go into a set, and tagged ones go into a map keyed by string. Replacing a tag closes
 * the old value after the lock is released. Once isCleared is set, anything added or tagged is
 * closed at once instead of being stored. The scope constructors store a CloseableCoroutineScope
 * under a fixed key, so clear cancels that scope.
 */
package viewmodel

import kotlinx.coroutines.CoroutineScope
import sync.LockObject

class CloseableViewModel {

    @Volatile
    internal var isCleared = false
    private val lock = LockObject()
    private val taggedCloseables = mutableMapOf<String, AutoCloseable?>()
    private val closeables = mutableSetOf<AutoCloseable>()

    constructor()

    constructor(vararg closeables: AutoCloseable) {
        this.closeables.addAll(closeables)
    }

    constructor(scope: CoroutineScope) {
        setTag(
            JOB_KEY,
            CloseableCoroutineScope(
                scope.coroutineContext
            )
        )
    }

    constructor(scope: CoroutineScope, vararg closeables: AutoCloseable) : this(scope) {
        this.closeables.addAll(closeables)
    }

    fun <T : AutoCloseable> addCloseable(closeable: T) {
        if (isCleared) {
            closeOrThrow(closeable)
        } else {
            synchronized(lock) {
                closeables.add(closeable)
            }
        }
    }

    fun <T : AutoCloseable?> setTag(key: String, newValue: T) {
        if (isCleared) {
            closeOrThrow(newValue)
            return
        }
        val oldValue: AutoCloseable?
        synchronized(lock) {
            oldValue = taggedCloseables.put(key, newValue)
        }
        closeOrThrow(oldValue)
    }

    /**
     * Closes every stored closeable once. Tagged values stay stored, so a tag such as JOB_KEY is
     * not recreated after clearing.
     */
    fun clear() {
        // The body runs only on the first call; later calls return at once.
        if (isCleared) return
        isCleared = true
        synchronized(lock) {
            for (closeable in taggedCloseables.values) {
                closeOrThrow(closeable)
            }
            for (closeable in closeables) {
                closeOrThrow(closeable)
            }
            closeables.clear()
        }
    }

    companion object {
        private val JOB_KEY =
            "androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY"

        private fun closeOrThrow(closeable: AutoCloseable?) {
            if (closeable != null) {
                try {
                    closeable.use { }
                } catch (e: Exception) {
                    // Checked exceptions from close are wrapped, so callers of setTag,
                    // addCloseable and clear see an unchecked RuntimeException.
                    throw RuntimeException(e)
                }
            }
        }
    }
}
