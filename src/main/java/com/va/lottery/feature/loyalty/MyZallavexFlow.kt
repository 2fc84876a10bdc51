/*
 * Each collection emits one loyalty Zallavex response: either the API's answer fetched with the
 * token manager's access token, or a failed response built from any exception.
 */
package com.va.lottery.feature.loyalty

import com.va.lottery.data.api.loyalty.model.LoyaltyZallavexResponseApiModel
import com.va.lottery.model.LoyaltyAccessTokenRequestApiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun LoyaltyRepositoryImpl.getMyZallavex(): Flow<LoyaltyZallavexResponseApiModel> = flow {
    // The try is evaluated before emit, so exceptions thrown by the collector are not caught here.
    emit(try {
        tokenManager.executeWithValidToken { accessToken ->
            loyaltyApi.myZallavex(LoyaltyAccessTokenRequestApiModel(accessToken = accessToken))
        }
    } catch (e: Exception) {
        LoyaltyZallavexResponseApiModel(
            success = false,
            error = "Loyalty Zallavex Error - My Zallavex: ${e.message}"
        )
    })
}
