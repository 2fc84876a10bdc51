/*
 * Holds three loyalty point figures, each an optional string read from its JSON key and null when
 * the key is absent.
 */
package com.va.lottery.data.api.loyalty.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoyaltyPointMetric(
    @Json(name = "redeem_total")
    val redeemTotal: String? = null,

    @Json(name = "balance")
    val balance: String? = null,

    @Json(name = "today")
    val today: String? = null
)
