package com.va.lottery.feature.loyalty

import com.va.lottery.model.LoyaltyAccessTokenRequestApiModel

/**
 * Fetches the challenges with the given loyalty access token and returns the response body.
 */
internal suspend inline fun LoyaltyRepositoryImpl.fetchChallengesResponse(token: String) =
    challengesApi.fetchChallenges(
        LoyaltyAccessTokenRequestApiModel(
            accessToken = token
        )
    ).body()
