package com.va.lottery.data.api.retail_locator.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * This class stores the response from the Retail Locator Service. Moshi is used with the @JsonClass annotation 
 * to generate the RetailLocatorResponseApiModelJsonAdapter class. Every item is nullable and defaults to null.
 *
 * The response is a JSON object with the fields "nextPageUrl", "nextItems", "previousItems" and "locations",
 * where "locations" is a list of LocationInformationApiModel objects.
 */
@JsonClass(generateAdapter = true)
data class RetailLocatorResponseApiModel (

    @Json(name = "nextPageUrl")
    val nextPageUrl: String? = null,

    @Json(name = "nextItems")
    val nextItems: Int? = null,

    @Json(name = "previousItems")
    val previousItems: Int? = null,

    @Json(name = "locations")
    val locations: List<LocationInformationApiModel>? = null
)
