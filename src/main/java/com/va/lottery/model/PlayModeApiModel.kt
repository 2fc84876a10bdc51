/*
 * Play mode read from the server, with a fallback for unrecognised values. The nested adapter
 * turns a JSON string into a constant through fromValue and writes a constant back as its value
 * string.
 */
package com.va.lottery.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

enum class PlayModeApiModel(val value: String) {
    @Json(name = "Money")
    Money("Money"),

    @Json(name = "Demo")
    Demo("Demo"),
    undefined(""); //unknown server values

    override fun toString(): String = value

    companion object {
        /**
         * Matching ignores case, so "money" reads as Money, and any string that has no match
         * becomes undefined rather than failing.
         */
        fun fromValue(value: String): PlayModeApiModel =
            values().find { it.value.equals(value, ignoreCase = true) } ?: undefined
    }

    @JsonClass(generateAdapter = false)
    class CustomTypeAdapterFactory : JsonAdapter<PlayModeApiModel>() {
        @FromJson
        override fun fromJson(reader: JsonReader): PlayModeApiModel = fromValue(reader.nextString())

        @ToJson
        override fun toJson(writer: JsonWriter, value: PlayModeApiModel?) {
            // A null value writes nothing.
            value?.let { writer.value(it.value) }
        }

    }
}
