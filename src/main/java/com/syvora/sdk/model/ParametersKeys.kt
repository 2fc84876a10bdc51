/*
 * Compile-time string key constants for geo timeout, count, cached status and IP parameters.
 */
package com.syvora.sdk.model

object ParametersKeys {

    const val GEO_TIMEOUT_KEY = "geoTimeout"
    const val GEO_COUNT_KEY = "geoCount"
    const val GEO_CACHED_STATUS_KEY = "geoStatus"
    const val GEO_IP_ADDRESS_KEY = "geoIP"

}
