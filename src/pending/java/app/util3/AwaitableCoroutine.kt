/*
 * Implements Awaitable on AbstractCoroutine, so the coroutine machinery tracks completion and the
 * two accessors only read its stored result.
 */
package app.util3

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi

@OptIn(InternalCoroutinesApi::class)
public open class AwaitableCoroutine<T>(
    parentContext: CoroutineContext,
    initParentJob: Boolean,
    active: Boolean
) : AbstractCoroutine<T>(parentContext, initParentJob, active), Awaitable<T> {
    /**
     * awaitInternal and getCompletedInternal return Any?, so each result is cast to T unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    final override suspend fun await(): T = awaitInternal() as T

    @Suppress("UNCHECKED_CAST")
    override fun getCompleted(): T = getCompletedInternal() as T
}
