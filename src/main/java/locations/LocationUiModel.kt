package locations

import com.google.android.gms.maps.model.LatLng
import com.va.lottery.data.domain.retail_locator.LocationInfo
import resources.StringResources

/**
 * One retailer as the locator shows it: name, the address in four lines (street, city, state,
 * postal code; blank when unknown), its phone, labels and map position.
 */
class LocationUiModel(
    val locationInfo: LocationInfo,
    private val stringResources: StringResources,
) {
    val storeName: String get() = locationInfo.name.orEmpty()
    val addressLine1: String get() = locationInfo.address.orEmpty()
    val addressLine2: String get() = locationInfo.city.orEmpty()
    val addressLine3: String get() = locationInfo.state.orEmpty()
    val addressLine4: String get() = locationInfo.postalCode.orEmpty()

    /** Sells from a self-service (vending) terminal. */
    val hasVending: Boolean get() = locationInfo.selfService
    val hasLucky: Boolean get() = locationInfo.lucky

    /** Null when the retailer has no position. */
    val latLng: LatLng?
        get() {
            val latitude = locationInfo.latitude ?: return null
            val longitude = locationInfo.longitude ?: return null
            return LatLng(latitude, longitude)
        }

    fun phoneNumber(): String? = locationInfo.phoneNumber
}
