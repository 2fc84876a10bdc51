/*
 * Turns a retail-location record from the API model into a Parcelable domain object, where missing
 * flags become false and missing lists become empty. The secondary constructor does all the
 * mapping, and @Parcelize generates the Parcel code. Opening hours are copied into BusinessHours
 * objects, one for each API entry.
 */
package com.va.lottery.data.domain.retail_locator

import android.os.Parcelable
import com.va.lottery.data.api.retail_locator.model.LocationInformationApiModel
import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so a LocationInfo can be built with no arguments. drawGames is
 * nullable but defaults to an empty list, and the API constructor also turns null into an empty
 * list.
 */
@Parcelize
data class LocationInfo(
    val id : String? = null,
    val type : String? = null,
    val name : String? = null,
    val address : String? = null,
    val city : String? = null,
    val county : String? = null,
    val state : String? = null,
    val country : String? = null,
    val postalCode : String? = null,
    val phoneNumber : String? = null,
    val businessHours : List<BusinessHours> = emptyList(),
    val assisted : Boolean = false,
    val selfService : Boolean = false,
    val monitorDisplay : Boolean = false,
    val ticketSelfCheck : Boolean = false,
    val smokingAllowed : Boolean = false,
    val lucky : Boolean = false,
    val sellsDrawGames : Boolean = false,
    val sellsInstantGames : Boolean = false,
    val latitude : Double? = null,
    val longitude : Double? = null,
    val drawGames : List<String>? = emptyList(),
    val cashingAgent : Boolean = false,
    val status : String? = null,
    val adaCompliance : AdaCompliance? = null
) : Parcelable{
    /**
     * Positional arguments fill id through phoneNumber in declaration order, and named arguments
     * set the rest. The ADA text is matched exactly and case-sensitively: "COMPLIANT" and
     * "PARTIAL" map to their enum values, while null or any other string, such as "compliant",
     * becomes NON_COMPLIANT. That means adaCompliance is never null here.
     */
    constructor(locationApiModel: LocationInformationApiModel) : this(
        locationApiModel.id,
        locationApiModel.type,
        locationApiModel.name,
        locationApiModel.address,
        locationApiModel.city,
        locationApiModel.county,
        locationApiModel.state,
        locationApiModel.country,
        locationApiModel.postalCode,
        locationApiModel.phoneNumber,
        businessHours = locationApiModel.businessHours?.map { BusinessHours(it.dayOfWeek, it.openTime, it.closeTime) } ?: emptyList(),
        assisted = locationApiModel.assisted ?: false,
        selfService = locationApiModel.selfService ?: false,
        monitorDisplay = locationApiModel.monitorDisplay ?: false,
        ticketSelfCheck = locationApiModel.ticketSelfCheck ?: false,
        smokingAllowed = locationApiModel.smokingAllowed ?: false,
        lucky = locationApiModel.lucky ?: false,
        sellsDrawGames = locationApiModel.sellsDrawGames ?: false,
        sellsInstantGames = locationApiModel.sellsInstantGames ?: false,
        // A zero coordinate means the position is unknown
        latitude = if (locationApiModel.latitude == 0.0) null else locationApiModel.latitude,
        longitude = if (locationApiModel.longitude == 0.0) null else locationApiModel.longitude,
        drawGames = locationApiModel.drawGames ?: emptyList(),
        cashingAgent = locationApiModel.cashingAgent ?: false,
        status = locationApiModel.status,
        adaCompliance =
            if(locationApiModel.adaCompliance == "COMPLIANT")
                AdaCompliance.COMPLIANT
            else if(locationApiModel.adaCompliance == "PARTIAL")
                AdaCompliance.PARTIAL
            else
                AdaCompliance.NON_COMPLIANT
    )
}
