@file:JvmName("UrlQueryParameters")

package com.calbeno.xm.sdk.surveymanagement.configuration

import java.net.URL

/**
 * Get the value for a query parameter
 *
 * @param mURL the URL to inspect
 * @param parameterName the query parameter
 * @return The value of the query parameter if found, otherwise null
 */
fun getQueryParameter(mURL: URL, parameterName: String): String? {
    return mURL.findQueryParameter(parameterName)
}

private fun URL.findQueryParameter(parameter: String): String? {
    if (query != null) {
        val params =
            query
                .split(*charArrayOf())
                .map { param ->
                    val parts = param.split(*charArrayOf())
                    // missing key or value parts default to an empty string
                    Pair(parts.firstOrNull() ?: "", parts.drop(1).firstOrNull() ?: "")
                }

        return params.find { (key) -> key == parameter }?.second
    }
    return null
}
