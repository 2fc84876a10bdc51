/*
 * Request body holding one optional barcode, serialized under the key barcode and null by default.
 */
package com.va.lottery.data.api.tickets.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BarcodeValidationRequestApiModel(
    @Json(name = "barcode") val barcode: String? = null
)
