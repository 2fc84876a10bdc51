/*
 * Holds a certificate's code, start and end dates and pin as optional strings, each mapped from
 * its snake_case JSON key.
 */
package com.va.lottery.data.api.loyalty.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CertificateItemApiModel(

    @Json(name = "code")
    val code: String? = null,
    @Json(name = "start_date")
    val startDate: String? = null,
    @Json(name = "end_date")
    val endDate: String? = null,
    @Json(name = "pin")
    val pin: String? = null
)
