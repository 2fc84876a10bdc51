package com.va.lottery.feature.loyalty

import com.va.lottery.data.api.loyalty.model.LoyaltyZallavexResponseApiModel
import com.va.lottery.model.LoyaltyAccessTokenRequestApiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun LoyaltyRepositoryImpl.getMyZallavex(): Flow<LoyaltyZallavexResponseApiModel> = flow {
    try {
        val response = tokenManager.executeWithValidToken { accessToken ->
            loyaltyApi.myZallavex(LoyaltyAccessTokenRequestApiModel(accessToken = accessToken))
        }

        emit(response)

    } catch (e: Exception) {
        // Failures reach the collector as one success=false model rather than an exception; a null
        // exception message shows as "null" in the text.
        emit(
            LoyaltyZallavexResponseApiModel(
                success = false,
                error = "Loyalty Zallavex Error - My Zallavex: ${e.message}"
            )
        )
    }
}
