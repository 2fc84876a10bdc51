/*
 * Models the header's sign-in state as a sealed type whose base exposes name, balance, loyalty
 * state and cart count. Authenticated adds initials and reward points and gives every field a
 * default. Unauthenticated fixes nulls, the Initial loyalty state and a zero cart count.
 */
package com.va.lottery.view.header.compose

import com.va.lottery.feature.loyalty.LoyaltyUiState
import java.math.BigDecimal

sealed class AuthState(
  open val firstName: String?,
  open val balance: String?,
  open val loyaltyState: LoyaltyUiState,
  open val cartItemCount: Int,
) {
  data class Authenticated(
    val userInitials: String? = null,
    override val firstName: String? = null,
    override val balance: String? = null,
    val rewardsPoints: BigDecimal? = null,
    override val loyaltyState: LoyaltyUiState = LoyaltyUiState.Initial,
    override val cartItemCount: Int = 0,
  ) : AuthState(firstName, balance, loyaltyState, cartItemCount)

  data object Unauthenticated : AuthState(
    firstName = null,
    balance = null,
    loyaltyState = LoyaltyUiState.Initial,
    cartItemCount = 0
  )
}
