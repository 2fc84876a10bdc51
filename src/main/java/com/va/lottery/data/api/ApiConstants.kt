package com.va.lottery.data.api

/**
 * Base URLs are stored without a trailing slash. Every Retrofit and ApiClient2 caller appends "/",
 * which Retrofit requires whenever the base URL has a path.
 */
object ApiConstants {
    const val MIDDLEWARE_PASSTHROUGH_BASE_URL = "https://api.sample-games.example"

    const val MIDDLEWARE_PROMOS_PASSTHROUGH_BASE_URL = "https://api.sample-games.example"

    /**
     * With the appended slash, a relative endpoint "x" resolves to ".../loyalty/x". Without it,
     * Retrofit rejects the base URL.
     */
    const val MIDDLEWARE_LOYALTY_LOGIN_PASSTHROUGH_BASE_URL = "https://api.sample-games.example/loyalty"

    const val MIDDLEWARE_TICKETS_PASSTHROUGH_BASE_URL = "https://api.sample-games.example"

    const val MIDDLEWARE_ESA_PASSTHROUGH_BASE_URL = "https://api.sample-games.example/esapt"

    const val MIDDLEWARE_DATA_SERVICES_PASSTHROUGH_BASE_URL = "https://api.sample-games.example/ds"

    const val MIDDLEWARE_ILOTTERY_PASSTHROUGH_BASE_URL = "https://api.sample-games.example/ilotterypt/api"

    const val MIDDLEWARE_SITECORE_PASSTHROUGH_BASE_URL = "https://api.sample-games.example/scpt"

    const val CDN_BASE_URL = "https://cdn.sample-games.example"

    const val NPI_BASE_URL = "https://webapi.sample-games.example"

    const val NPI_LOGIN_BASE_URL = "https://webapi.sample-games.example/api/state/v2/player"

    const val NPI_LOGOUT_BASE_URL = "https://webapi.sample-games.example/api/state/v1/player"

    /**
     * This is the only var here, so readers see whatever value was last assigned at run time.
     */
    var SITECORE_IMAGE_BASE_URL = ""
}
