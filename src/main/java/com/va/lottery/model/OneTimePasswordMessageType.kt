/*
 * Pairs EMAIL and SMS with their JSON strings. toString returns that string, so EMAIL prints
 * email.
 */
package com.va.lottery.model

import com.squareup.moshi.Json

@Suppress("EnumEntryName")
public enum class OneTimePasswordMessageType(
        public val value: String
) {
    @Json(name = "email")
    EMAIL("email"),

    @Json(name = "sms")
    SMS("sms");

    public override fun toString(): String = value
}
