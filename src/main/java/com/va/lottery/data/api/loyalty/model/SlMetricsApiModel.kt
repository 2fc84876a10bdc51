/*
 * Carries the optional bonus_point metric as a BigDecimal, which is null when the key is absent or
 * null in the JSON.
 */
package com.va.lottery.data.api.loyalty.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class SlMetricsApiModel(
    @Json(name = "bonus_point")
    val bonusPoint: BigDecimal?
)
