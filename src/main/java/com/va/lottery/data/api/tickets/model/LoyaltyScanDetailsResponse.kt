/*
 * Holds a scan's metrics and duplicate flag, each null when absent.
 */
package com.va.lottery.data.api.tickets.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoyaltyScanDetailsResponse(
    val metrics: LoyaltyScanMetricsResponse?,
    val duplicate: Boolean?
)
