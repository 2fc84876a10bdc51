/*
 * Event record that Gson maps from the JSON keys CustomInfo, Key and Meta onto lowercase Kotlin
 * properties.
 */
package com.syvora.sdk.model.events

import com.google.gson.annotations.SerializedName

data class OpenPageEventData(
    @SerializedName("CustomInfo") val customInfo: Any,
    @SerializedName("Key") val key: String,
    @SerializedName("Meta") val meta: MetaData,
) {
    /**
     * Page is typed Any, so its shape is not fixed here.
     */
    data class MetaData(
        val page: Any,
    )
}
