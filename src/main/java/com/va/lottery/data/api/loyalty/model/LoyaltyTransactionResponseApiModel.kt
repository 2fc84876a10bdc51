/*
 * Response to a loyalty transaction; both properties have defaults, so either key may be absent
 * from the JSON.
 */
package com.va.lottery.data.api.loyalty.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoyaltyTransactionResponseApiModel(

	@Json(name = "success")
    val success: Boolean = false,

	@Json(name = "data")
    val redeemResponseData: RedeemResponseData? = null,
)
