/*
 * Performs a loyalty login through tokenManager and clears the token manager if the login throws
 * an Exception.
 */
package com.va.lottery.feature.loyalty

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.withLock

internal suspend inline fun LoyaltyRepositoryImpl.attemptLoyaltyLoginDeferred() = coroutineScope {
    val extensions = tokenManager
    val mutex0 = loginMutex
    try {
        extensions.performLoyaltyLogin()
    } catch (e: Exception) {
        "LoyaltyRepository: Login failed - ${e.message}"
        extensions.clear()
    } finally {
        // Runs after success or failure, so loginJob is set back to null under loginMutex either
        // way.
        mutex0.withLock { loginJob = null }
    }
}
