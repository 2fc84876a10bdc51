/*
 * Holds a jackpot's amount, cash amount and id, each nullable and defaulting to null, with a
 * Moshi-generated JSON adapter.
 */
package com.va.lottery.model

import androidx.compose.runtime.internal.StabilityInferred

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 1)
@JsonClass(generateAdapter = true)
data class DrawJackpotApiModel(
    @Json(name = "amount") val amount: Double? = null,
    @Json(name = "cashAmount") val cashAmount: Double? = null,
    @Json(name = "id") val id: String? = null
)
