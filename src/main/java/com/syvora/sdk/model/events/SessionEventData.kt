/*
 * Holds one player session payload as plain strings plus a single Boolean. Gson reads each
 * annotated property from the PascalCase key in @SerializedName. Every unannotated property uses
 * its own Kotlin name as the key, so names like Birthday and isAccessibilityModeEnabled must match
 * the JSON exactly.
 */
package com.syvora.sdk.model.events

import com.google.gson.annotations.SerializedName

/**
 * Dates, timestamps and IDs all stay raw Strings with no parsing here. Any format conversion falls
 * to whoever reads this object.
 */
data class SessionEventData(
    val Birthday: String,
    val City: String,
    @SerializedName("CountryCode") val countryCode: String,
    @SerializedName("CurrencyCode") val currencyCode: String,
    @SerializedName("EncryptedUserID") val encryptedUserID: String,
    @SerializedName("LastLoginTimeStamp") val lastLoginTimeStamp: String,
    val LastUpdatedServerTimeStamp: String,
    val LoginTimeStamp: String,
    val PlayerCellphone: String,
    val PlayerEmail: String,
    val PlayerID: String,
    @SerializedName("PlayerLanguage") val playerLanguage: String,
    @SerializedName("PlayerLastName") val playerLastName: String,
    @SerializedName("PlayerName") val playerName: String,
    val PlayerRegistrationDate: String,
    @SerializedName("PlayerRegulationType") val playerRegulationType: String,
    val PlayerVipLevel: String,
    val ServerLocalTimeStamp: String,
    @SerializedName("ServerTimeStamp") val serverTimeStamp: String,
    @SerializedName("SessionToken") val sessionToken: String,
    @SerializedName("Status") val status: String,
    val isAccessibilityModeEnabled: Boolean
)
