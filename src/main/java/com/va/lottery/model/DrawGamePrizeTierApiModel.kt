/*
 * Holds one prize tier of a draw game as parsed from JSON; every property is nullable and defaults
 * to null, so any subset of keys may be missing.
 */
package com.va.lottery.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class DrawGamePrizeTierApiModel(
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "drawType")
    val drawType: String? = null,
    @Json(name = "multiplier")
    val multiplier: Boolean? = null,
    @Json(name = "multiplierShareAmount")
    val multiplierShareAmount: Double? = null,
    @Json(name = "multiplierShareCount")
    val multiplierShareCount: Int? = null,
    @Json(name = "shareAmount")
    val shareAmount: Double? = null,
    @Json(name = "shareCount")
    val shareCount: Int? = null,
)
