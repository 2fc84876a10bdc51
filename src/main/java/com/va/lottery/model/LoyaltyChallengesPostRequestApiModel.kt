/*
 * Request body carrying one access token, sent under the key access_token.
 */
package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoyaltyChallengesPostRequestApiModel(
   @Json(name = "access_token") val accessToken: String
)
