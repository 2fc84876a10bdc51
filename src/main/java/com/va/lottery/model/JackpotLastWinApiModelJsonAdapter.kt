/*
 * Converts JackpotLastWinApiModel to and from JSON with Moshi, mapping the capitalized keys
 * DateWon, WinAmount and LastWinTimeElapsedInSeconds onto the model's properties. fromJson
 * collects values in any key order and builds the model once the object ends. toJson emits the
 * three keys in that same fixed order. Nulls and absent keys are both rejected.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.time.OffsetDateTime

class JackpotLastWinApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JackpotLastWinApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("DateWon", "WinAmount",
      "LastWinTimeElapsedInSeconds")

  /**
   * Moshi has no built-in OffsetDateTime adapter, so the Moshi instance must have one registered
   * or constructing this adapter fails.
   */
  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter(OffsetDateTime::class.java,
      emptySet(), "dateWon")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "winAmount")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "lastWinTimeElapsedInSeconds")

  @Suppress("DEPRECATION")
  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): JackpotLastWinApiModel {
    var dateWon: OffsetDateTime? = null
    var winAmount: String? = null
    var lastWinTimeElapsedInSeconds: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Errors name both the Kotlin property and the JSON key, for example dateWon and DateWon.
        0 -> dateWon = offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateWon",
            "DateWon", reader)
        1 -> winAmount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("winAmount",
            "WinAmount", reader)
        2 -> lastWinTimeElapsedInSeconds = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastWinTimeElapsedInSeconds",
            "LastWinTimeElapsedInSeconds", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unlisted keys are skipped together with their values, so added fields never fail the
          // parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An elapsed-seconds value of 0 is accepted; only an absent key throws here.
    return JackpotLastWinApiModel(dateWon = dateWon ?: throw Util.missingProperty("dateWon",
        "DateWon", reader), winAmount = winAmount ?: throw Util.missingProperty("winAmount",
        "WinAmount", reader), lastWinTimeElapsedInSeconds = lastWinTimeElapsedInSeconds ?: throw
        Util.missingProperty("lastWinTimeElapsedInSeconds", "LastWinTimeElapsedInSeconds", reader))
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: JackpotLastWinApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("DateWon")
    offsetDateTimeAdapter.toJson(writer, value_.dateWon)
    writer.name("WinAmount")
    stringAdapter.toJson(writer, value_.winAmount)
    writer.name("LastWinTimeElapsedInSeconds")
    intAdapter.toJson(writer, value_.lastWinTimeElapsedInSeconds)
    writer.endObject()
  }

  /**
   * 44 = 21 for the prefix + 22 for the type name + 1 for the closing paren.
   */
  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("JackpotLastWinApiModel").append(')')
  }
}
