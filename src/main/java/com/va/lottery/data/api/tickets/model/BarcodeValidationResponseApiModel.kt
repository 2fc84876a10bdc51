/*
 * Reply to ticket validation; every field is nullable with a null default, so any subset of keys
 * parses, and several JSON keys differ from property names, such as winner for winStatus.
 */
package com.va.lottery.data.api.tickets.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BarcodeValidationResponseApiModel(
    @Json(name = "Error") val error: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "winner") val winStatus: Boolean? = null,
    @Json(name = "Amount") val prizeValueAmount: String? = null,
    @Json(name = "claimable") val claimable: Boolean? = null,
    @Json(name = "prizes") val prizes: List<Prize>? = null,
    @Json(name = "IGTresultCode") val igtResultCode: String? = null,
)
