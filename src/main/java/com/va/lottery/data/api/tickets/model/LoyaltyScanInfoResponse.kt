/*
 * Top-level loyalty scan reply: status code, name, message, success flag and nested data, all
 * nullable.
 */
package com.va.lottery.data.api.tickets.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoyaltyScanInfoResponse(
    val code: Int?,
    val name: String?,
    val message: String?,
    val success: Boolean?,
    val data: LoyaltyScanDataResponse?
)
