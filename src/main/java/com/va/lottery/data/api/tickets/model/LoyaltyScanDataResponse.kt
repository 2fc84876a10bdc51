/*
 * Pairs nullable messages and details objects into one JSON-mapped data class.
 */
package com.va.lottery.data.api.tickets.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoyaltyScanDataResponse(
    val messages: LoyaltyScanMessages?,
    val details: LoyaltyScanDetailsResponse?
)
