/*
 * Calls the loyalty rewards endpoint with the access token wrapped in a request.
 */
package com.va.lottery.feature.loyalty

import com.va.lottery.model.LoyaltyAccessTokenRequestApiModel

internal suspend fun fetchRewards(
    impl: LoyaltyRepositoryImpl,
    accessToken: String
) = impl.loyaltyApi.rewards(
    LoyaltyAccessTokenRequestApiModel(accessToken)
)
