/*
 * Requests one page of loyalty activities, 50 per page, for the given access token.
 */
package com.va.lottery.feature.loyalty

import com.va.lottery.model.LoyaltyAccessTokenRequestApiModel

internal suspend inline fun LoyaltyRepositoryImpl.getActivitiesResponse(accessToken: String, page: Int) =
    loyaltyApi.activities(
        LoyaltyAccessTokenRequestApiModel(accessToken),
        page,
        perPage = 50
    )
