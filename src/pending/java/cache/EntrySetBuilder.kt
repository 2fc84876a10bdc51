/*
 * Base for a map's entry set whose contains and remove go to the backing map reached by casting
 * this to MapBuilderEntries, so a subclass of any other type fails on those calls.
 */
package cache

import kotlin.collections.builders.MapBuilderEntries

abstract class EntrySetBuilder<E : MutableMap.MutableEntry<out K, out V>, K, V> : AbstractMutableSet<E>() {

    final override fun contains(element: E): Boolean {
        return (this as MapBuilderEntries<K, V>).backing.f(element)
    }

    final override fun remove(element: E): Boolean {
        val backing = (this as MapBuilderEntries<K, V>).backing
        backing.c()
        val index = backing.h(element.key)
        // A negative index means the key is absent, so nothing is removed.
        if (index >= 0) {
            val values = backing.b!!
            // Only remove when the stored value matches the entry's value too
            if (values[index] == element.value) {
                backing.l(index)
                return true
            }
        }
        return false
    }
}
