/*
 * Converts JSON objects with the keys FirstName, WinAmount, WinDateTime, GameID and City to and
 * from WinnerInfoApiModel through Moshi. The constructor gets one delegate adapter per field type
 * from the given Moshi. fromJson matches each key by its index in the options table, hands the
 * value to the matching delegate, and builds the model only after the object is closed. toJson
 * writes the same five keys in a fixed order. Unknown keys are skipped, and a null value or a
 * missing key throws.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

public class WinnerInfoApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WinnerInfoApiModel>() {
  /**
   * selectName returns the position of the key in this list, so the order here must match the
   * numbered branches in fromJson; FirstName is 0 and City is 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("FirstName", "WinAmount",
      "WinDateTime", "GameID", "City")

  /**
   * FirstName and City both use this adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "firstName")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "winAmount")

  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "winDateTime")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "gameID")

  /**
   * Each local stays null until its key is read, so null here means "not seen yet". If a key
   * appears twice, the later value replaces the earlier one.
   */
  public override fun fromJson(reader: JsonReader): WinnerInfoApiModel {
    var firstName: String? = null
    var winAmount: Double? = null
    var winDateTime: OffsetDateTime? = null
    var gameID: Int? = null
    var city: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A key present with a JSON null value fails here with unexpectedNull. A key that never
        // appears fails later with missingProperty.
        0 -> firstName = this.stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("firstName", "FirstName", reader)
        1 -> winAmount = this.doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("winAmount",
            "WinAmount", reader)
        2 -> winDateTime = this.offsetDateTimeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("winDateTime", "WinDateTime", reader)
        3 -> gameID = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameID",
            "GameID", reader)
        4 -> city = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "City",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in parameter order, so only the first one is reported. For example,
    // {"FirstName":"A","WinAmount":5.0} fails on winDateTime.
    return WinnerInfoApiModel(
        firstName = firstName ?: throw Util.missingProperty("firstName", "FirstName", reader),
        winAmount = winAmount ?: throw Util.missingProperty("winAmount", "WinAmount", reader),
        winDateTime = winDateTime ?: throw Util.missingProperty("winDateTime", "WinDateTime",
            reader),
        gameID = gameID ?: throw Util.missingProperty("gameID", "GameID", reader),
        city = city ?: throw Util.missingProperty("city", "City", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: WinnerInfoApiModel?): Unit {
    // Only non-null values are written; a nullable field or list element needs this adapter
    // wrapped with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in this order whatever order they had when read, so a round trip can
    // reorder the keys and drops any unknown keys.
    writer.beginObject()
    writer.name("FirstName")
    this.stringAdapter.toJson(writer, value.firstName)
    writer.name("WinAmount")
    this.doubleAdapter.toJson(writer, value.winAmount)
    writer.name("WinDateTime")
    this.offsetDateTimeAdapter.toJson(writer, value.winDateTime)
    writer.name("GameID")
    this.intAdapter.toJson(writer, value.gameID)
    writer.name("City")
    this.stringAdapter.toJson(writer, value.city)
    writer.endObject()
  }

  /**
   * The capacity fits the result exactly: the 21 characters of "GeneratedJsonAdapter(", plus 18
   * for the class name, plus 1 for ")", give 40.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("WinnerInfoApiModel").append(')') }
}
