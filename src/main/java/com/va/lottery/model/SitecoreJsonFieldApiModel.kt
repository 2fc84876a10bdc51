/*
 * Lists JSON field keys as constants whose toString gives the raw key, such as prizeTable.
 */
package com.va.lottery.model

import com.squareup.moshi.Json

enum class SitecoreJsonFieldApiModel(val value: String) {
    @Json(name = "prizeTable")
    PRIZE_TABLE("prizeTable");

    override fun toString(): String = value
}
