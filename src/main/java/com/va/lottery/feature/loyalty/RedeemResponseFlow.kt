package com.va.lottery.feature.loyalty

import com.va.lottery.data.api.loyalty.model.LoyaltyTransactionResponseApiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

internal fun redeemResponseFlow(
    json: String,
    impl: LoyaltyRepositoryImpl,
    rewardId: String
): Flow<LoyaltyTransactionResponseApiModel> = flow {
    // Any exception from parsing, the token manager or the call becomes one response with success
    // false. It is emitted outside the try, so a collector that stops early is not answered again.
    emit(try {
        // Malformed redemption info is sent as an empty object.
        val jsonObject = try {
            JSONObject(json)
        } catch (_: Exception) {
            JSONObject()
        }
        impl.tokenManager.executeWithValidToken { tokenAtStart ->
            fetchRedeemResponse(impl, rewardId, jsonObject, tokenAtStart)
        }
    } catch (_: Exception) {
        LoyaltyTransactionResponseApiModel(
            success = false
        )
    })
}
