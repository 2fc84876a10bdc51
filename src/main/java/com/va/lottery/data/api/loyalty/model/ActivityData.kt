/*
 * Moshi model of one page of point activities plus paging totals, with every field defaulting to
 * null. toPointActivities maps each entry, and an absent list becomes an empty list.
 */
package com.va.lottery.data.api.loyalty.model

import app.rewards.points.PointActivity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActivityData(
    @Json(name = "total_pages") val totalPages: Int? = null,
    @Json(name = "total_entries") val totalEntries: Int? = null,
    @Json(name = "activities") val activities: List<PointActivityApiModel>? = null
) {
    fun toPointActivities(): List<PointActivity> {
        return activities?.map { it.toPointActivity() }.orEmpty()
    }
}
