/*
 * Converts WinningNumbersRequestApiModel to and from a JSON object with the two string keys
 * "DrawDate" and "GameID", using one Moshi string adapter for both fields. toJson writes both keys
 * in a fixed order. fromJson accepts the keys in any order and skips unknown ones. It builds the
 * model only after the object closes, and fails if either key is absent or null.
 */
package com.va.lottery.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class WinningNumbersRequestApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WinningNumbersRequestApiModel>() {
  /**
   * The position of each name here is the branch number matched in fromJson, so reordering these
   * strings means reordering the when branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("DrawDate", "GameID")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "drawDate")

  override fun toJson(writer: JsonWriter, value_: WinningNumbersRequestApiModel?) {
    // A null model is rejected instead of being written as JSON null; a caller that needs null
    // output must wrap this adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("DrawDate")
    this.stringAdapter.toJson(writer, value_.drawDate)
    writer.name("GameID")
    this.stringAdapter.toJson(writer, value_.gameID)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): WinningNumbersRequestApiModel {
    var drawDate: String? = null
    var gameID: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A JSON null value throws here at once, so it is reported differently from a key that
        // never appears.
        0 -> {
          drawDate = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("drawDate",
              "DrawDate", reader)
        }
        1 -> {
          gameID = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameID",
              "GameID", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The presence checks run only after endObject, so if a key appears twice the last value read
    // is the one kept.
    return WinningNumbersRequestApiModel(
        drawDate = drawDate ?: throw Util.missingProperty("drawDate", "DrawDate", reader),
        gameID = gameID ?: throw Util.missingProperty("gameID", "GameID", reader)
    )
  }

  /**
   * The capacity 51 is the exact length of the text: 21 characters for "GeneratedJsonAdapter(", 29
   * for the model name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(51) {
    append("GeneratedJsonAdapter(").append("WinningNumbersRequestApiModel").append(')')
  }
}
