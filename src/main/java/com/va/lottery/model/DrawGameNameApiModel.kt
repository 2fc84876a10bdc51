/*
 * Defines the fixed set of draw-game names with their exact wire strings and a custom Moshi
 * adapter that converts them to and from plain JSON strings. Reading goes through fromValue, which
 * ignores case and maps any unmatched name to UNKNOWN instead of failing. Writing emits each
 * constant's value string, which is also returned by toString and getDisplayName.
 */
package com.va.lottery.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

enum class DrawGameNameApiModel(val value: String) {
    @Json(name = "Cash 5") Cash_5("Cash 5"),
    @Json(name = "Cash4Life") Cash4Life("Cash4Life"),
    @Json(name = "Millionaire for Life") Millionaire_for_Life("Millionaire for Life"),
    @Json(name = "Bank A Million") Bank_A_Million("Bank A Million"),
    @Json(name = "Mega Millions") Mega_Millions("Mega Millions"),
    @Json(name = "Powerball") Powerball("Powerball"),
    @Json(name = "Keno") Keno("Keno"),
    @Json(name = "Pick 3") Pick_3("Pick 3"),
    @Json(name = "Pick 4") Pick_4("Pick 4"),
    @Json(name = "Pick 5") Pick_5("Pick 5"),
    @Json(name = "Print N Play") Print_N_Play("Print N Play"),
    @Json(name = "Raffle") Raffle("Raffle"),
    @Json(name = "Cash Pop") Cash_Pop("Cash Pop"),
    UNKNOWN("");

    override fun toString(): String = value

    /** The name shown for the game, the same as its wire name. */
    fun getDisplayName(): String = value

    /**
     * Despite its name, this is an adapter rather than a factory. It reads the token with
     * nextString, so a JSON string is expected. For example, "powerball" reads as Powerball and
     * "Lotto" reads as UNKNOWN.
     */
    @JsonClass(generateAdapter = false)
    @StabilityInferred(parameters = 1)
    class CustomTypeAdapterFactory : JsonAdapter<DrawGameNameApiModel>() {
        @FromJson
        override fun fromJson(reader: JsonReader): DrawGameNameApiModel {
            val str: String = reader.nextString()
            return Companion.fromValue(str)
        }

        @ToJson
        override fun toJson(writer: JsonWriter, value: DrawGameNameApiModel?) {
            value?.let {
                // Writes the wire string, so Cash_5 becomes "Cash 5".
                writer.value(value.value)
            }
        }
    }

    /**
     * The lookup scans the constants in declaration order and returns the first match.
     */
    companion object {
        // Case-insensitive lookup; unmatched names map to UNKNOWN.
        fun fromValue(value: String): DrawGameNameApiModel =
            values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
