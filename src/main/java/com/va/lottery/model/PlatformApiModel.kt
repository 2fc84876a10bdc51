/*
 * Maps each client platform to its one-letter code, used in JSON and by toString.
 */
package com.va.lottery.model

import com.squareup.moshi.Json

enum class PlatformApiModel(val value: String) {
    @Json(name = "C") MOBILE_WEB("C"),
    @Json(name = "W") DESKTOP_WEB("W"),
    @Json(name = "A") MOBILE_APP("A");

    override fun toString() = value
}
