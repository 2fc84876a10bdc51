/*
 * Pairs each constant with its JSON string, which Moshi reads from @Json. toString returns that
 * string, so PLAYER_SELECTION prints PlayerSelection.
 */
package com.va.lottery.model

import com.squareup.moshi.Json

@Suppress("EnumEntryName")
public enum class OneTimePasswordMessageProvider(
        public val value: String
) {
    @Json(name = "email")
    EMAIL("email"),

    @Json(name = "sms")
    SMS("sms"),

    @Json(name = "PlayerSelection")
    PLAYER_SELECTION("PlayerSelection");

    public override fun toString(): String = value
}
