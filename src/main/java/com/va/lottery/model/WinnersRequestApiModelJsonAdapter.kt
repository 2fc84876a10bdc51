/*
 * Reads and writes WinnersRequestApiModel as a JSON object with the keys WinnerRecordsCount,
 * GameID and GameVertical. fromJson collects each known key into a nullable local, skips unknown
 * keys, and then requires all three values. toJson always emits the three keys in that same order.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class WinnersRequestApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WinnersRequestApiModel>() {
  /**
   * Indices 0 to 2 from selectName map to the branches in fromJson, so this order and those
   * branches must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("WinnerRecordsCount", "GameID",
      "GameVertical")

  /**
   * WinnerRecordsCount and GameID both use this adapter; it is looked up for the primitive int
   * type.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "winnerRecordsCount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "gameVertical")

  public override fun fromJson(reader: JsonReader): WinnersRequestApiModel {
    var winnerRecordsCount: Int? = null
    var gameID: Int? = null
    var gameVertical: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // An explicit null is rejected at once, so a present-but-null key never reaches the
        // missing-property check.
        0 -> winnerRecordsCount = this.intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("winnerRecordsCount", "WinnerRecordsCount", reader)
        1 -> gameID = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameID", "GameID",
            reader)
        2 -> gameVertical = this.stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("gameVertical", "GameVertical", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The first absent key in parameter order is the one reported. For example, a body with only
    // GameID fails on winnerRecordsCount.
    return WinnersRequestApiModel(
        winnerRecordsCount = winnerRecordsCount ?: throw
            Util.missingProperty("winnerRecordsCount", "WinnerRecordsCount", reader),
        gameID = gameID ?: throw Util.missingProperty("gameID", "GameID", reader),
        gameVertical = gameVertical ?: throw Util.missingProperty("gameVertical", "GameVertical",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: WinnersRequestApiModel?): Unit {
    // A null model throws rather than writing JSON null; callers that need null must use
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("WinnerRecordsCount")
    this.intAdapter.toJson(writer, value.winnerRecordsCount)
    writer.name("GameID")
    this.intAdapter.toJson(writer, value.gameID)
    writer.name("GameVertical")
    this.stringAdapter.toJson(writer, value.gameVertical)
    writer.endObject()
  }

  /**
   * The capacity is 21 + 22 + 1 = 44, the exact length of
   * "GeneratedJsonAdapter(WinnersRequestApiModel)".
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("WinnersRequestApiModel").append(')') }
}
