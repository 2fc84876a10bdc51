/*
 * Carries the one access token that is serialized to JSON under the key access_token.
 */
package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoyaltyDrawEntriesPostRequestApiModel(

    @Json(name = "access_token")
    val accessToken: kotlin.String

) {

}
