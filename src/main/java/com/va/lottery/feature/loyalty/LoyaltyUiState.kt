/*
 * Sealed set of loyalty screen states; only Success carries rewards user info, and Error's message
 * may be null.
 */
package com.va.lottery.feature.loyalty

import rewards.RewardsUserInfo

sealed class LoyaltyUiState {
    data object Initial : LoyaltyUiState()

    data object Loading : LoyaltyUiState()

    data class Success(val userInfo: RewardsUserInfo) : LoyaltyUiState()

    data class Error(val errorMessage: String? = null) : LoyaltyUiState()
}
