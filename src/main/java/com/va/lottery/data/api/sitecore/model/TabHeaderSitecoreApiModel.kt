/*
 * Holds a tab header's title, subtitle and hero image as strings, each of them nullable and
 * defaulting to null when absent.
 */
package com.va.lottery.data.api.sitecore.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TabHeaderSitecoreApiModel(
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "subtitle")
    val subtitle: String? = null,
    @Json(name = "heroImage")
    val heroImage: String? = null,
)
