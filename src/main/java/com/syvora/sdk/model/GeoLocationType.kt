/*
 * Three geolocation source options, with NotDefined as the value for no source.
 */
package com.syvora.sdk.model

enum class GeoLocationType {
    GeoSDK,
    GoogleMapsApi,
    NotDefined
}
