/*
 * Groups scan messages into separate display and error lists, each possibly null.
 */
package com.va.lottery.data.api.tickets.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoyaltyScanMessages(
    val display: List<LoyaltyScanMessage>?,
    val error: List<LoyaltyScanMessage>?,
)
