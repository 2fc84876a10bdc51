/*
 * Sends a punchcard activation request, pairing the loyalty access token with the punchcard id,
 * through loyaltyApi and returns its result unchanged.
 */
package com.va.lottery.feature.loyalty

import com.va.lottery.data.api.loyalty.model.PunchcardActivationAccessTokenRequestApiModel

internal suspend inline fun LoyaltyRepositoryImpl.activatePunchcardResponse(accessToken: String, id: Int) =
    loyaltyApi.punchcardActivate(
        PunchcardActivationAccessTokenRequestApiModel(
            accessToken = accessToken, punchcardId = id
        )
    )
