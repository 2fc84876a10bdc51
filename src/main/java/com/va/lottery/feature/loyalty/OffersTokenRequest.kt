/*
 * Sends the given access token to the loyalty offers endpoint and returns the API's result.
 */
package com.va.lottery.feature.loyalty

import com.va.lottery.model.LoyaltyAccessTokenRequestApiModel

internal suspend fun LoyaltyRepositoryImpl.offersForToken(token: String) =
    loyaltyApi.offers(LoyaltyAccessTokenRequestApiModel(accessToken = token))
