/*
 * Defines the seven draw days, each read from and written to JSON under its own upper-case name.
 */
package com.va.lottery.model

import com.squareup.moshi.Json

enum class DrawDay(val value: String) {
    @Json(name = "MONDAY") MONDAY("MONDAY"),
    @Json(name = "TUESDAY") TUESDAY("TUESDAY"),
    @Json(name = "WEDNESDAY") WEDNESDAY("WEDNESDAY"),
    @Json(name = "THURSDAY") THURSDAY("THURSDAY"),
    @Json(name = "FRIDAY") FRIDAY("FRIDAY"),
    @Json(name = "SATURDAY") SATURDAY("SATURDAY"),
    @Json(name = "SUNDAY") SUNDAY("SUNDAY");
    /**
     * Returns the same text as the JSON name, so logging a day and serializing it give the same
     * string.
     */
    override fun toString(): String = value
}
