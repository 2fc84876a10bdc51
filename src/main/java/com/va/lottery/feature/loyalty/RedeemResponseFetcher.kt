package com.va.lottery.feature.loyalty

import com.va.lottery.data.api.loyalty.model.LoyaltyTransactionRequestApiModel
import org.json.JSONObject

/**
 * A missing stored player id is sent as an empty string, not omitted.
 */
internal suspend fun fetchRedeemResponse(
    impl: LoyaltyRepositoryImpl,
    rewardId: String,
    jsonObject: JSONObject,
    accessToken: String
) = impl.loyaltyApi.redeem(
    LoyaltyTransactionRequestApiModel(
        accessToken = accessToken,
        rewardId = rewardId,
        playerId = impl.datastore.getPlayerId().orEmpty(),
        extraJson = jsonObject
    )
)
