package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A loyalty request carrying an access token.
 *
 * @property accessToken The access token
 */
@JsonClass(generateAdapter = true)
public data class LoyaltyAccessTokenRequestApiModel(
        @Json(name = "access_token")
        public val accessToken: String
)
