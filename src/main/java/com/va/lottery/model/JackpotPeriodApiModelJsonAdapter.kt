/*
 * Converts JackpotPeriodApiModel to and from JSON via Moshi, reading EndDateTime and StartDateTime
 * in either order and building the model only after the object closes. Both values go through one
 * OffsetDateTime adapter, and toJson writes end before start.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.time.OffsetDateTime

class JackpotPeriodApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JackpotPeriodApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("EndDateTime", "StartDateTime")

  /**
   * One OffsetDateTime adapter, which the Moshi instance must supply, decodes both timestamps.
   */
  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter(OffsetDateTime::class.java, emptySet(),
      "endDateTime")

  @Suppress("DEPRECATION")
  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): JackpotPeriodApiModel {
    var endDateTime: OffsetDateTime? = null
    var startDateTime: OffsetDateTime? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> endDateTime = offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endDateTime",
            "EndDateTime", reader)
        // A JSON null for StartDateTime throws at once rather than leaving the field unset.
        1 -> startDateTime = offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDateTime",
            "StartDateTime", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If either key is absent, a missing-property error naming that key is thrown.
    return JackpotPeriodApiModel(endDateTime = endDateTime ?: throw Util.missingProperty("endDateTime",
        "EndDateTime", reader), startDateTime = startDateTime ?: throw Util.missingProperty("startDateTime",
        "StartDateTime", reader))
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: JackpotPeriodApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("EndDateTime")
    offsetDateTimeAdapter.toJson(writer, value_.endDateTime)
    writer.name("StartDateTime")
    offsetDateTimeAdapter.toJson(writer, value_.startDateTime)
    writer.endObject()
  }

  /**
   * 43 = 21 for the prefix + 21 for the type name + 1 for the closing paren.
   */
  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("JackpotPeriodApiModel").append(')')
  }
}
