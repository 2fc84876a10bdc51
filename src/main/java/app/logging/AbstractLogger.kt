/*
 * Filters messages by a minimum Level held in storage and hands those that pass to the subclass's
 * write. The other constructor stores a copy of the given items instead, which copyItems
 * duplicates under the object's lock.
 */
package app.logging

import java.io.Serializable
import org.koin.core.logger.Level

// Base logger filtered by a minimum level. The storage holds either that
// level or a list of items.
abstract class AbstractLogger {
    val storage: Serializable

    constructor(vararg items: Any?) {
        storage = ArrayList<Any?>().apply {
            items.forEach {
                add(it)
            }
        }
    }

    constructor(level: Level) {
        storage = level
    }

    abstract fun write(level: Level, msg: String)

    open fun debug(msg: String) {
        // Passes when the stored minimum is DEBUG or earlier in the Level enum order.
        if ((storage as Level) <= Level.DEBUG)
            write(Level.DEBUG, msg)
    }

    @Synchronized
    open fun copyItems(): ArrayList<*> = ArrayList<Any?>(storage as ArrayList<*>)

    open fun info(msg: String) {
        if ((storage as Level) <= Level.INFO)
            write(Level.INFO, msg)

    }

    open fun isEnabled(level: Level): Boolean =
        (storage as Level) <= level

    /**
     * The lambda runs only when DEBUG is enabled, so the text is never built otherwise.
     */
    open fun logLazy(msg: () -> String) {
        val level = Level.DEBUG
        if (isEnabled(level)) {
            val result = msg()
            if ((storage as Level) <= level)
                write(level, result)
        }
    }
}
