/*
 * Reply to a redeem request: an identifier under BTMID, an error code and a readable error
 * message, all required.
 */
package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TicketRedeemResponseApiModel(
    @param:Json(name = "BTMID") val BTMID: String,
    @param:Json(name = "ErrorCode") val errorCode: ServiceOperationErrorCodeApiModel,
    @param:Json(name = "ErrorMessage") val errorMessage: String
)
