/*
 * Holds the claim-info content text, which is null when the JSON omits it or sets it to null.
 */
package com.va.lottery.data.api.sitecore.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClaimInfoSitecoreApiModel(
    @Json(name = "content")
    var content: String? = null,

    ) {
}
