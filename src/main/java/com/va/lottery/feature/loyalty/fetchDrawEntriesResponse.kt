/*
 * Fetches drawing_entry draw entries with the response count included and returns the parsed body;
 * a null body becomes an ApiResponseException with a generic cause.
 */
package com.va.lottery.feature.loyalty

import com.va.lottery.model.LoyaltyAccessTokenRequestApiModel

internal suspend inline fun LoyaltyRepositoryImpl.fetchDrawEntriesResponse(token: String) =
    drawEntriesApi.fetchDrawEntries(
        category = "drawing_entry",
        resultWithResponseCount = true,
        loyaltyAccessTokenRequestApiModel = LoyaltyAccessTokenRequestApiModel(
            accessToken = token
        )
    ).body()
        ?: throw ApiResponseException(
            "Error fetching draw entries",
            Exception()
        )
