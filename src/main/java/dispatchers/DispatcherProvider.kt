package dispatchers

import kotlinx.coroutines.CoroutineDispatcher

/** The coroutine dispatchers that repositories run their blocking and CPU-bound work on. */
interface DispatcherProvider {
    fun io(): CoroutineDispatcher

    fun default(): CoroutineDispatcher
}
