/*
 * Holds a player's details as read from JSON: name, ID and balance are required, while the last
 * login date and server timestamp default to null.
 */
package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerDetailsApiModel(
    @Json(name = "FirstName") val firstName: String,
    @Json(name = "LastName") val lastName: String,
    @Json(name = "PlayerID") val playerID: String,
    @Json(name = "Balance") val balance: Double,

    @Json(name = "LastLoginDate") val lastLoginDate: String? = null,

    @Json(name = "LastUpdatedServerTimeStamp") val lastUpdatedServerTimeStamp: String?=null,
)
