/*
 * Reads and writes the three-key JSON object for PlayerBonusesRequestApiModel. fromJson collects
 * BrandID, PlayerID and SessionToken in any order, ignores other keys, and builds the model only
 * when all three have been seen with non-null values. toJson emits the three keys in a fixed
 * order.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlayerBonusesRequestApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<PlayerBonusesRequestApiModel>() {
  /**
   * Indices 0 to 2 here must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("BrandID", "PlayerID",
      "SessionToken")

  /**
   * This single Int adapter handles BrandID, and the String adapter below serves both PlayerID and
   * SessionToken.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "brandID")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "playerID")

  override fun fromJson(reader: JsonReader): PlayerBonusesRequestApiModel {
    var brandID: Int? = null
    var playerID: String? = null
    var sessionToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that is not in options returns -1 and is skipped; a repeated key keeps its last
      // value.
      when (reader.selectName(options)) {
        0 -> {
          brandID = intAdapter.fromJson(reader)
          // Rejects an explicit JSON null immediately, naming both the property and the key.
          if (brandID == null) {
            throw Util.unexpectedNull("brandID", "BrandID", reader)
          }
        }
        1 -> {
          playerID = stringAdapter.fromJson(reader)
          if (playerID == null) {
            throw Util.unexpectedNull("playerID", "PlayerID", reader)
          }
        }
        2 -> {
          sessionToken = stringAdapter.fromJson(reader)
          if (sessionToken == null) {
            throw Util.unexpectedNull("sessionToken", "SessionToken", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped whole, nested content included, so the loop resumes at the next
          // name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked only after endObject, and the first absent one in this order is
    // reported.
    return PlayerBonusesRequestApiModel(
        brandID = brandID ?: throw Util.missingProperty("brandID", "BrandID", reader),
        playerID = playerID ?: throw Util.missingProperty("playerID", "PlayerID", reader),
        sessionToken = sessionToken ?: throw Util.missingProperty("sessionToken", "SessionToken",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PlayerBonusesRequestApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("BrandID")
    intAdapter.toJson(writer, value_.brandID)
    writer.name("PlayerID")
    stringAdapter.toJson(writer, value_.playerID)
    writer.name("SessionToken")
    stringAdapter.toJson(writer, value_.sessionToken)
    writer.endObject()
  }

  /**
   * 21 + 28 + 1 = 50 characters, the exact length of the returned text.
   */
  override fun toString(): String = buildString(50) {
    append("GeneratedJsonAdapter(").append("PlayerBonusesRequestApiModel").append(')')
  }
}
