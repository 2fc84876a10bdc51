/*
 * Keeps created instances by key and a set of single-instance factories, which it runs eagerly
 * against a context built on the root scope.
 */
package app.di3

import java.util.concurrent.ConcurrentHashMap
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.logger.Level

class InstanceRegistry(_koin: K5.a_2) {

    val koin = _koin
    val instances = ConcurrentHashMap<String, Any>()
    val eagerFactories = HashSet<SingleInstanceFactory<*>>()

    /**
     * Create eager instances
     */
    fun createEagerInstances() {
        if (eagerFactories.isNotEmpty()) {
            if (koin.c.g(Level.DEBUG)) koin.c.d("Creating eager instances ...")
            val ctx = N5.b_2(koin, koin.a.rootScope, null)
            eagerFactories.forEach {
                it.b(ctx)
            }
        }
        // Clearing after the loop means each queued factory runs at most once, but an exception
        // thrown from a factory skips this step.
        eagerFactories.clear()
    }
}
