/*
 * Reads and writes the JSON object for PlayerBonusesResponseApiModel, whose "Bonuses" key holds an
 * array of bonus objects. The array is decoded by a list adapter that Moshi builds from the
 * parameterised type List<PlayerBonusApiModel>, so each element goes through whatever adapter
 * Moshi resolves for that element type. fromJson accepts the four keys in any order and skips any
 * others. It then demands all four with non-null values, while toJson writes them back in a fixed
 * order.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PlayerBonusesResponseApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<PlayerBonusesResponseApiModel>() {
  /**
   * Each name's index is the branch number used in fromJson, so this order and the when branches
   * must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Bonuses", "BTMID", "ErrorCode",
      "ErrorMessage")

  /**
   * Newly constructed, the parameterised type lets Moshi pick an element adapter; an empty array
   * decodes to an empty list, but a JSON null for Bonuses is rejected below.
   */
  private val listOfPlayerBonusApiModelAdapter: JsonAdapter<List<PlayerBonusApiModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PlayerBonusApiModel::class.java),
      emptySet(), "bonuses")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "BTMID")

  /**
   * ErrorCode is decoded by whatever adapter this Moshi instance resolves for
   * ServiceOperationErrorCodeApiModel, looked up once here.
   */
  private val serviceOperationErrorCodeApiModelAdapter: JsonAdapter<ServiceOperationErrorCodeApiModel>
      = moshi.adapter(ServiceOperationErrorCodeApiModel::class.java, emptySet(), "errorCode")

  override fun fromJson(reader: JsonReader): PlayerBonusesResponseApiModel {
    var bonuses: List<PlayerBonusApiModel>? = null
    var BTMID: String? = null
    var errorCode: ServiceOperationErrorCodeApiModel? = null
    var errorMessage: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // The whole array, every element included, is read in this one call before the loop
          // moves to the next key.
          bonuses = listOfPlayerBonusApiModelAdapter.fromJson(reader)
          if (bonuses == null) {
            throw Util.unexpectedNull("bonuses", "Bonuses", reader)
          }
        }
        1 -> {
          BTMID = stringAdapter.fromJson(reader)
          if (BTMID == null) {
            throw Util.unexpectedNull("BTMID", "BTMID", reader)
          }
        }
        2 -> {
          errorCode = serviceOperationErrorCodeApiModelAdapter.fromJson(reader)
          if (errorCode == null) {
            throw Util.unexpectedNull("errorCode", "ErrorCode", reader)
          }
        }
        3 -> {
          errorMessage = stringAdapter.fromJson(reader)
          if (errorMessage == null) {
            throw Util.unexpectedNull("errorMessage", "ErrorMessage", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Together with skipName, this discards an unknown entry completely, so the reader stays
          // aligned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The first absent key in constructor order is reported; a response with only ErrorCode and
    // ErrorMessage fails on bonuses.
    return PlayerBonusesResponseApiModel(
        bonuses = bonuses ?: throw Util.missingProperty("bonuses", "Bonuses", reader),
        BTMID = BTMID ?: throw Util.missingProperty("BTMID", "BTMID", reader),
        errorCode = errorCode ?: throw Util.missingProperty("errorCode", "ErrorCode", reader),
        errorMessage = errorMessage ?: throw Util.missingProperty("errorMessage", "ErrorMessage",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PlayerBonusesResponseApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Bonuses")
    // The list adapter writes a JSON array, serialising each element with the element adapter.
    listOfPlayerBonusApiModelAdapter.toJson(writer, value_.bonuses)
    writer.name("BTMID")
    stringAdapter.toJson(writer, value_.BTMID)
    writer.name("ErrorCode")
    serviceOperationErrorCodeApiModelAdapter.toJson(writer, value_.errorCode)
    writer.name("ErrorMessage")
    stringAdapter.toJson(writer, value_.errorMessage)
    writer.endObject()
  }

  /**
   * 21 + 29 + 1 = 51, the exact length of "GeneratedJsonAdapter(PlayerBonusesResponseApiModel)".
   */
  override fun toString(): String = buildString(51) {
    append("GeneratedJsonAdapter(").append("PlayerBonusesResponseApiModel").append(')')
  }
}
