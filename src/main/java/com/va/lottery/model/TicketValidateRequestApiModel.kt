/*
 * Validation request pairing a ticket bar code with its list of ticket lines.
 */
package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TicketValidateRequestApiModel(
    @param:Json(name = "BarCode") val barCode: String,
    @param:Json(name = "TicketLines") val ticketLines: List<TicketLineApiModel>
)
