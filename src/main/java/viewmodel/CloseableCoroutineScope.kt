package viewmodel

import W4.u
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

internal class CloseableCoroutineScope(
    override val coroutineContext: CoroutineContext,
) : AutoCloseable, u {

    override fun close() {
        // Cancels the context's Job, if it has one, together with its child coroutines.
        coroutineContext.cancel()
    }
}
