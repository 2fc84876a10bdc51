/*
 * Holds one prize factor from JSON together with its initial and remaining card counts. All three
 * values are required.
 */
package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class PrizeFactorItemApiModel(
    @Json(name = "PrizeFactor") val prizeFactor: BigDecimal,
    @Json(name = "NumberOfInitialCards") val numberOfInitialCards: Int,
    @Json(name = "NumberOfRemainingCards") val numberOfRemainingCards: Int,
)
