/*
 * Maps the config JSON keys androidMinVersion and sitecoreImageCDN onto renamed properties, each
 * null when its key is absent.
 */
package com.va.lottery.data.api.sitecore.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigSitecoreApiModel(

    @Json(name = "androidMinVersion")
    val minVersion: String? = null,

    @Json(name = "sitecoreImageCDN")
    val sitecoreImageBaseUrl: String? = null,
)
