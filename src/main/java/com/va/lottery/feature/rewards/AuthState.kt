/*
 * Closed set of rewards authentication states, so a when over AuthState can be exhaustive without
 * an else branch.
 */
package com.va.lottery.feature.rewards

import java.math.BigDecimal

/**
 * State for authentication and points information
 */
sealed class AuthState {
    object Unauthenticated : AuthState()
    /**
     * Same fields as AuthenticatedWithoutPoints; only the subtype tells them apart.
     */
    data class AuthenticatedWithPoints(
        val userPoints: BigDecimal,
        val requiredPoints: Int
    ) : AuthState()
    data class AuthenticatedWithoutPoints(
        val userPoints: BigDecimal,
        val requiredPoints: Int
    ) : AuthState()
    object Loading : AuthState()
    object Error : AuthState()
}
