/*
 * One coded scan message, with its code and text each possibly absent.
 */
package com.va.lottery.data.api.tickets.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoyaltyScanMessage(
    val code: Int?,
    val message: String?
)
