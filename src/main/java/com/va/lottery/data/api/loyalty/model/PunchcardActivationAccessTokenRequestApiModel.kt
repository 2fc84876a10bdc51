/*
 * Request body pairing a required access token string with a required integer punch card id.
 */
package com.va.lottery.data.api.loyalty.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PunchcardActivationAccessTokenRequestApiModel(
    @Json(name = "access_token")
    val accessToken: String,

    // punch card id
    @Json(name = "punchcardId")
    val punchcardId: Int
)
