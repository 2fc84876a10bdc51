/*
 * Response carrying recent winners plus BTMID, an error code and an error message. All four are
 * non-null, so a reply lacking any of them fails to parse.
 */
package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WinnersResponseApiModel(

    @Json(name = "RecentWinnersInformationItems")
    val recentWinnersInformationItems: List<WinnerInfoApiModel>,

    @Json(name = "BTMID")
    val BTMID: String,

    @Json(name = "ErrorCode")
    val errorCode: ServiceOperationErrorCodeApiModel,

    @Json(name = "ErrorMessage")
    val errorMessage: String,
)
