package com.syvora.sdk.domain

/**
 * Shows the geolocation popup.
 */
interface GeolocationPopupController {
    fun show()
}
