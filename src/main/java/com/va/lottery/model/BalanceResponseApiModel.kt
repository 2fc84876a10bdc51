/*
 * Balance reply holding the amount, currency code, BTMID, an error code model and an error
 * message. All five properties are non-nullable.
 */
package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BalanceResponseApiModel(
    @Json(name = "Balance") val balance: Double,
    @Json(name = "CurrencyCode") val currencyCode: String,
    @Json(name = "BTMID") val BTMID: String,
    @Json(name = "ErrorCode") val errorCode: ServiceOperationErrorCodeApiModel,
    @Json(name = "ErrorMessage") val errorMessage: String
)
