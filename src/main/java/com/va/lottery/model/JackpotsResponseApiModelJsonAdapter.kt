/*
 * Converts between JSON objects and JackpotsResponseApiModel, delegating each field to a Moshi
 * adapter built once per instance for that field's type. The types are a list of
 * ProgressiveJackpotApiModel, String for BTMID and ErrorMessage, a String-to-String map, and
 * ServiceOperationErrorCodeApiModel. fromJson collects the five values into nullable locals while
 * scanning keys and ignores keys it does not know. It then requires every one of the five to be
 * present and non-null before constructing the model. toJson writes the five keys back in
 * declaration order.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [JackpotsResponseApiModel].
 */
class JackpotsResponseApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<JackpotsResponseApiModel>()
    {
  /**
   * The positions 0 to 4 here are the values selectName returns, and they line up with the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ProgressiveJackpots", "BTMID",
      "ErrorAdditionalInfo", "ErrorCode", "ErrorMessage")

  /**
   * Nested ProgressiveJackpotApiModel elements are read and written by whatever adapter this Moshi
   * instance resolves for that type.
   */
  private val listOfProgressiveJackpotApiModelAdapter: JsonAdapter<List<ProgressiveJackpotApiModel>>
      = moshi.adapter(Types.newParameterizedType(List::class.java, ProgressiveJackpotApiModel::class.java),
      emptySet(), "progressiveJackpots")

  /**
   * This adapter is shared by BTMID and ErrorMessage.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "BTMID")

  /**
   * An error-info map is accepted only if it is a JSON object with string values. An empty object
   * {} is valid and becomes an empty map.
   */
  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
      emptySet(), "errorAdditionalInfo")

  private val serviceOperationErrorCodeApiModelAdapter: JsonAdapter<ServiceOperationErrorCodeApiModel>
      = moshi.adapter(ServiceOperationErrorCodeApiModel::class.java, emptySet(), "errorCode")

  /**
   * An empty jackpot list or an empty error string passes, because only absence or JSON null is
   * rejected.
   */
  override fun fromJson(reader: JsonReader): JackpotsResponseApiModel {
    var progressiveJackpots: List<ProgressiveJackpotApiModel>? = null
    var BTMID: String? = null
    var errorAdditionalInfo: Map<String, String>? = null
    var errorCode: ServiceOperationErrorCodeApiModel? = null
    var errorMessage: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Each branch fails as soon as it meets a JSON null, before the rest of the object is read.
      when (reader.selectName(options)) {
        0 -> progressiveJackpots = listOfProgressiveJackpotApiModelAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("progressiveJackpots", "ProgressiveJackpots", reader)
        1 -> BTMID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("BTMID", "BTMID",
            reader)
        2 -> errorAdditionalInfo = mapOfStringStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("errorAdditionalInfo", "ErrorAdditionalInfo", reader)
        3 -> errorCode = serviceOperationErrorCodeApiModelAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("errorCode", "ErrorCode", reader)
        4 -> errorMessage = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("errorMessage", "ErrorMessage", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A response that lacks any field fails here. For example, a body with no ErrorAdditionalInfo
    // throws missingProperty, even if the error code signals no error.
    return JackpotsResponseApiModel(
        progressiveJackpots = progressiveJackpots ?: throw Util.missingProperty("progressiveJackpots", "ProgressiveJackpots", reader),
        BTMID = BTMID ?: throw Util.missingProperty("BTMID", "BTMID", reader),
        errorAdditionalInfo = errorAdditionalInfo ?: throw Util.missingProperty("errorAdditionalInfo", "ErrorAdditionalInfo", reader),
        errorCode = errorCode ?: throw Util.missingProperty("errorCode", "ErrorCode", reader),
        errorMessage = errorMessage ?: throw Util.missingProperty("errorMessage", "ErrorMessage", reader)
    )
  }

  /**
   * A null value must be wrapped with nullSafe by the caller. The nested list, map and error-code
   * values are written by their own adapters.
   */
  override fun toJson(writer: JsonWriter, value_: JackpotsResponseApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ProgressiveJackpots")
    listOfProgressiveJackpotApiModelAdapter.toJson(writer, value_.progressiveJackpots)
    writer.name("BTMID")
    stringAdapter.toJson(writer, value_.BTMID)
    writer.name("ErrorAdditionalInfo")
    mapOfStringStringAdapter.toJson(writer, value_.errorAdditionalInfo)
    writer.name("ErrorCode")
    serviceOperationErrorCodeApiModelAdapter.toJson(writer, value_.errorCode)
    writer.name("ErrorMessage")
    stringAdapter.toJson(writer, value_.errorMessage)
    writer.endObject()
  }

  /**
   * The capacity of 46 equals the length of "GeneratedJsonAdapter(JackpotsResponseApiModel)",
   * which is 21 + 24 + 1 characters.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("JackpotsResponseApiModel").append(')') }
}
