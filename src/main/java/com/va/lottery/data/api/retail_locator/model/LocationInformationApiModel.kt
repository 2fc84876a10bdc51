package com.va.lottery.data.api.retail_locator.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One retailer from the retail locator service. Every field is nullable and defaults to null, so any
 * subset of keys decodes. The service spells the latitude key "lattitude".
 */
@JsonClass(generateAdapter = true)
data class LocationInformationApiModel(
    @Json(name = "id") val id: String? = null,
    @Json(name = "type") val type: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "address1") val address: String? = null,
    @Json(name = "city") val city: String? = null,
    @Json(name = "county") val county: String? = null,
    @Json(name = "state") val state: String? = null,
    @Json(name = "country") val country: String? = null,
    @Json(name = "postalCode") val postalCode: String? = null,
    @Json(name = "phoneNumber") val phoneNumber: String? = null,
    @Json(name = "businessHours") val businessHours: List<BusinessHoursApiModel>? = null,
    @Json(name = "assisted") val assisted: Boolean? = null,
    @Json(name = "selfService") val selfService: Boolean? = null,
    @Json(name = "monitorDisplay") val monitorDisplay: Boolean? = null,
    @Json(name = "ticketSelfCheck") val ticketSelfCheck: Boolean? = null,
    @Json(name = "smokingAllowed") val smokingAllowed: Boolean? = null,
    @Json(name = "lucky") val lucky: Boolean? = null,
    @Json(name = "sellsDrawGames") val sellsDrawGames: Boolean? = null,
    @Json(name = "sellsInstantGames") val sellsInstantGames: Boolean? = null,
    @Json(name = "lattitude") val latitude: Double? = null,
    @Json(name = "longitude") val longitude: Double? = null,
    @Json(name = "drawGames") val drawGames: List<String>? = null,
    @Json(name = "cashingAgent") val cashingAgent: Boolean? = null,
    @Json(name = "status") val status: String? = null,
    @Json(name = "adaCompliance") val adaCompliance: String? = null,
)
