package com.va.lottery.model

import com.squareup.moshi.Json

@Suppress("EnumEntryName")
enum class DayOfWeekApiModel(val value: kotlin.String) {

    @Json(name = "MONDAY")
    MONDAY("MONDAY"),

    @Json(name = "TUESDAY")
    TUESDAY("TUESDAY"),

    @Json(name = "WEDNESDAY")
    WEDNESDAY("WEDNESDAY"),

    @Json(name = "THURSDAY")
    THURSDAY("THURSDAY"),

    @Json(name = "FRIDAY")
    FRIDAY("FRIDAY"),

    @Json(name = "SATURDAY")
    SATURDAY("SATURDAY"),

    @Json(name = "SUNDAY")
    SUNDAY("SUNDAY");

    /**
     * Override [toString()] to avoid using the enum variable name as the value, and instead use
     * the actual [value].
     */
    override fun toString(): kotlin.String = value
}
