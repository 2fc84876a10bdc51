/*
 * Groups two adapter objects whose annotated methods let Moshi convert BigDecimal to and from JSON
 * numbers, and JSONObject to and from nested JSON. They take effect only once they are added to a
 * Moshi builder.
 */
package com.va.lottery

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.math.BigDecimal
import java.math.RoundingMode
import org.json.JSONException
import okio.Buffer
import org.json.JSONObject

class MainModule {

    // Moshi adapters for BigDecimal and JSONObject
    object BigDecimalAdapter {
        @ToJson
        fun fromJson(bigDecimal: BigDecimal): Double = bigDecimal.toDouble()

        @FromJson
        fun fromJson(number: Double) = BigDecimal(number)
            .setScale(6, RoundingMode.HALF_UP)
    }

    object JSONObjectAdapter {
        @FromJson
        fun fromJson(reader: JsonReader): JSONObject? {
            // Arrays, strings and null give no map through the as? cast, so the adapter returns
            // null instead of failing.
            val map = reader.readJsonValue() as? Map<*, *>

            return try {
                if (map != null) JSONObject(map) else null
            } catch (e: JSONException) {
                null
            }
        }

        @ToJson
        fun toJson(writer: JsonWriter, obj: JSONObject?) {
            obj?.let {
                val buffer = Buffer().apply { writeUtf8(obj.toString()) }
                // Writing the text as a source embeds the object's JSON as-is, not as a quoted
                // string.
                writer.value(buffer)
            }
        }
    }
}
