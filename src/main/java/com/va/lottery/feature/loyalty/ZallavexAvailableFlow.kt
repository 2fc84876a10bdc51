/*
 * Each collection emits one response from the loyalty API's available-Zallavex call, using the
 * token manager's access token; any exception becomes a failed response instead.
 */
package com.va.lottery.feature.loyalty

import com.va.lottery.data.api.loyalty.model.LoyaltyZallavexResponseApiModel
import com.va.lottery.model.LoyaltyAccessTokenRequestApiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun LoyaltyRepositoryImpl.getZallavexAvailable(): Flow<LoyaltyZallavexResponseApiModel> =
    flow {
        emit(try {
            tokenManager.executeWithValidToken { accessToken ->
                loyaltyApi.zallavex(LoyaltyAccessTokenRequestApiModel(accessToken = accessToken))
            }
        } catch (e: Exception) {
            // The error text names this call and carries the exception message, which may be null.
            LoyaltyZallavexResponseApiModel(
                success = false,
                error = "Loyalty Zallavex Error - Available Zallavex: ${e.message}"
            )
        })
    }
