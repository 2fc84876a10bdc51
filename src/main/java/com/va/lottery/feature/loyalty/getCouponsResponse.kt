/*
 * Loads coupons in one request as page 1 with up to 10000 items per page.
 */
package com.va.lottery.feature.loyalty

import com.va.lottery.model.LoyaltyAccessTokenRequestApiModel

internal suspend inline fun LoyaltyRepositoryImpl.getCouponsResponse(accessToken: String) =
        loyaltyApi.coupons(
            LoyaltyAccessTokenRequestApiModel(accessToken),
            page = 1,
            perPage = 10000
        )
