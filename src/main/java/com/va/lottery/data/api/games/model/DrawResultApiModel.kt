/*
 * Moshi model of one draw result: primary and secondary number lists, draw type, multiplier and
 * prize tier ID. All fields are optional and default to null.
 */
package com.va.lottery.data.api.games.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DrawResultApiModel(
    @Json(name = "primary")
    val primaryNumbers: List<String>? = null,
    @Json(name = "secondary")
    val secondaryNumber: List<String>? = null,
    @Json(name = "drawType")
    val drawType: String? = null,
    @Json(name = "multiplier")
    val multiplier: String? = null,
    @Json(name = "prizeTierId")
    val prizeTierId: String? = null
)
