/*
 * Declares a Job whose result can be awaited or read once it has finished.
 */
package app.util3

import kotlinx.coroutines.Job

// Coroutine job wrapper
public interface Awaitable<out T> : Job {
    public suspend fun await(): T
    public fun getCompleted(): T
}
