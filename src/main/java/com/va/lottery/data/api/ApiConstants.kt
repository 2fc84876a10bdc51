package com.va.lottery.data.api

/**
 * Base URLs are stored without a trailing slash. Every Retrofit and ApiClient caller appends "/",
 * which Retrofit requires whenever the base URL has a path.
 */
object ApiConstants {
    /**
     * The system property lottery.backend.url (e.g. http://127.0.0.1:8080) points every host below
     * at one server: the api host at its root, the webapi host at /webapi, the cdn host at /cdn.
     * Unset, the placeholder hosts stay.
     */
    private val BACKEND_URL: String? = System.getProperty("lottery.backend.url")?.trimEnd('/')

    private val API_HOST = BACKEND_URL ?: "https://api.sample-games.example"

    private val WEBAPI_HOST = BACKEND_URL?.plus("/webapi") ?: "https://webapi.sample-games.example"

    private val CDN_HOST = BACKEND_URL?.plus("/cdn") ?: "https://cdn.sample-games.example"

    val MIDDLEWARE_PASSTHROUGH_BASE_URL = API_HOST

    val MIDDLEWARE_PROMOS_PASSTHROUGH_BASE_URL = API_HOST

    /**
     * With the appended slash, a relative endpoint "x" resolves to ".../loyalty/x". Without it,
     * Retrofit rejects the base URL.
     */
    val MIDDLEWARE_LOYALTY_LOGIN_PASSTHROUGH_BASE_URL = "$API_HOST/loyalty"

    val MIDDLEWARE_TICKETS_PASSTHROUGH_BASE_URL = API_HOST

    val MIDDLEWARE_ESA_PASSTHROUGH_BASE_URL = "$API_HOST/esapt"

    val MIDDLEWARE_DATA_SERVICES_PASSTHROUGH_BASE_URL = "$API_HOST/ds"

    val MIDDLEWARE_ILOTTERY_PASSTHROUGH_BASE_URL = "$API_HOST/ilotterypt/api"

    val MIDDLEWARE_SITECORE_PASSTHROUGH_BASE_URL = "$API_HOST/scpt"

    val CDN_BASE_URL = CDN_HOST

    val NPI_BASE_URL = WEBAPI_HOST

    val NPI_LOGIN_BASE_URL = "$WEBAPI_HOST/api/state/v2/player"

    val NPI_LOGOUT_BASE_URL = "$WEBAPI_HOST/api/state/v1/player"

    /**
     * This is the only var here, so readers see whatever value was last assigned at run time.
     */
    var SITECORE_IMAGE_BASE_URL = ""
}
