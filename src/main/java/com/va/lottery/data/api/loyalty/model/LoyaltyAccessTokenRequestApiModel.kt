/*
 * Request body carrying one required token under the access_token key.
 */
package com.va.lottery.data.api.loyalty.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoyaltyAccessTokenRequestApiModel(@Json(name = "access_token") val accessToken: String)
