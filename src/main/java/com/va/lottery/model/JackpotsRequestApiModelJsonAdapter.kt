/*
 * Converts between JSON objects and JackpotsRequestApiModel, mapping the four String properties to
 * the capitalized wire names LanguageCode, GlobalIdentifier, GameProvider and CurrencyCode.
 * fromJson reads the object's keys in whatever order they arrive and holds each value in a
 * nullable local. It builds the model only after endObject, so it can report any of the four keys
 * that never appeared. toJson writes the same four keys in a fixed order, all through the one
 * shared string adapter.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [JackpotsRequestApiModel].
 */
class JackpotsRequestApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<JackpotsRequestApiModel>() {
  /**
   * selectName returns a position in this list, so the order here must match the branches 0 to 3
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("LanguageCode",
      "GlobalIdentifier", "GameProvider", "CurrencyCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "languageCode")

  override fun fromJson(reader: JsonReader): JackpotsRequestApiModel {
    var languageCode: String? = null
    var globalIdentifier: String? = null
    var gameProvider: String? = null
    var currencyCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Any key not in options gives -1 and is skipped. For {"LanguageCode":"en","Extra":1},
      // LanguageCode takes branch 0 and Extra is dropped. If a key is repeated, its later value
      // overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> languageCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("languageCode", "LanguageCode", reader)
        1 -> globalIdentifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("globalIdentifier", "GlobalIdentifier", reader)
        2 -> gameProvider = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameProvider", "GameProvider", reader)
        3 -> currencyCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currencyCode", "CurrencyCode", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that is absent leaves its local null and fails with missingProperty here. An explicit
    // JSON null has already failed earlier with unexpectedNull.
    return JackpotsRequestApiModel(
        languageCode = languageCode ?: throw Util.missingProperty("languageCode", "LanguageCode", reader),
        globalIdentifier = globalIdentifier ?: throw Util.missingProperty("globalIdentifier", "GlobalIdentifier", reader),
        gameProvider = gameProvider ?: throw Util.missingProperty("gameProvider", "GameProvider", reader),
        currencyCode = currencyCode ?: throw Util.missingProperty("currencyCode", "CurrencyCode", reader)
    )
  }

  /**
   * The output always has all four keys in declaration order, whatever order the input had.
   */
  override fun toJson(writer: JsonWriter, value_: JackpotsRequestApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("LanguageCode")
    stringAdapter.toJson(writer, value_.languageCode)
    writer.name("GlobalIdentifier")
    stringAdapter.toJson(writer, value_.globalIdentifier)
    writer.name("GameProvider")
    stringAdapter.toJson(writer, value_.gameProvider)
    writer.name("CurrencyCode")
    stringAdapter.toJson(writer, value_.currencyCode)
    writer.endObject()
  }

  /**
   * The capacity of 45 is the exact length of "GeneratedJsonAdapter(JackpotsRequestApiModel)",
   * which is 21 + 23 + 1 characters.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("JackpotsRequestApiModel").append(')') }
}
