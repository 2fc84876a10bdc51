/*
 * Request body for a loyalty reward transaction; all four properties are required and non-null,
 * and the @Json names map them to their wire keys, including "PlayerID".
 */
package com.va.lottery.data.api.loyalty.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.json.JSONObject

@JsonClass(generateAdapter = true)
data class LoyaltyTransactionRequestApiModel (

    @Json(name = "access_token")
    val accessToken: String,

    @Json(name = "reward_id")
    val rewardId: String,

    @Json(name = "PlayerID")
    val playerId: String,

    @Json(name = "extra_json")
    val extraJson: JSONObject,

)
