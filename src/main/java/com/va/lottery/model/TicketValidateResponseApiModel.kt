/*
 * Holds the result of validating a lottery ticket as Moshi reads it from JSON, with each property
 * bound to a capitalised JSON key through @Json; all nine properties are non-null, so every key
 * must be present.
 */
package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TicketValidateResponseApiModel(
    @Json(name = "IsValid")
    val isValid: Boolean,
    @Json(name = "GameType")
    val gameType: Int,
    @Json(name = "GameVerticalId")
    val gameVerticalId: Int,
    @Json(name = "WinAmount")
    val winAmount: Double,
    @Json(name = "IsPendingPrizeExpected")
    val isPendingPrizeExpected: Boolean,
    @Json(name = "ClaimAtRetailCenterPrizeRequired")
    val claimAtRetailCenterPrizeRequired: Boolean,
    @Json(name = "BTMID")
    val BTMID: String,
    @Json(name = "ErrorCode")
    val errorCode: ServiceOperationErrorCodeApiModel,
    @Json(name = "ErrorMessage")
    val errorMessage: String,
)
