package com.va.lottery.feature.loyalty

import com.va.lottery.model.LoyaltyAccessTokenRequestApiModel

/**
 * Only drawing entries are requested; a null body throws ApiResponseException instead of returning
 * null.
 */
internal suspend inline fun LoyaltyRepositoryImpl.fetchDrawEntriesResponse(token: String) =
    drawEntriesApi.fetchDrawEntries(
        filterName = "drawing_entry",
        filterValue = true,
        body = LoyaltyAccessTokenRequestApiModel(
            code = token
        )
    ).body()
        ?: throw ApiResponseException(
            "Error fetching draw entries",
            Exception()
        )
