package com.syvora.sdk.infrastructure

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * Scope of the SDK's long-running collectors (event handlers, timers, state machines). It lives as
 * long as the process and runs on the main thread; a failing child does not cancel the others.
 */
internal object ApplicationScope : CoroutineScope by MainScope()
