package app.pool

import androidx.constraintlayout.core.b_2
import util.InstancePool

/**
 * Simple non synchronized object pool backed by an array.
 */
open class ObjectPool<T : Any> : InstancePool<T> {


    @JvmField
    val pool: Array<Any?>

    @JvmField
    var size = 0

    /** Create a pool that can hold 256 elements.  */
    constructor() {
        this.pool = arrayOfNulls<Any>(256)
    }

    /**
     * Create a pool that can hold "maxSize" elements.
     *
     * @param maxSize The max element the pool can contain.
     */
    constructor(maxSize: Int) {
        require(maxSize > 0) { "The max pool size must be > 0" }
        pool = arrayOfNulls<Any>(maxSize)
    }

    override fun release(instance: T): Boolean {
        var alreadyInPool = false
        for (i in 0 until size) {
            if (pool[i] === instance) {
                alreadyInPool = true
                break
            }
        }
        // A second release of the same instance throws IllegalStateException rather than storing a
        // duplicate; the identity scan costs O(size) per call.
        check(!alreadyInPool) { "Already in the pool!" }

        if (size < pool.size) {
            pool[size] = instance
            size++
            return true
        }

        // When the pool is full the instance is not kept, and the caller gets false.
        return false
    }

    @Suppress("UNCHECKED_CAST")
    override fun acquire(): T? {
        if (size > 0) {
            // The pool is LIFO, so the most recently released instance is handed out first.
            val lastPooledIndex = size - 1
            val instance: T = pool[lastPooledIndex] as T
            // Clearing the slot stops the pool from keeping a reference to an instance it no
            // longer holds.
            pool[lastPooledIndex] = null
            size--
            return instance
        }
        return null
    }

    /** Stores [instance] without checking whether it is already pooled; drops it when full. */
    fun recycleUnchecked(instance: b_2) {
        if (size < pool.size) {
            pool[size] = instance
            size++
        }
    }
}
