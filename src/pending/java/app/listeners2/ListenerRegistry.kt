/*
 * Keeps listeners in insertion order and allows duplicates. Removing a listener drops only its
 * first equal entry.
 */
package app.listeners2

class ListenerRegistry {
    private val listeners = mutableListOf<Listener>()

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }
}
