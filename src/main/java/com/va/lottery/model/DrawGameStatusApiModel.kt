/*
 * Maps draw status strings to enum constants and falls back to STATUS_UNKNOWN for anything
 * unrecognised. The nested adapter reads a JSON string through fromValue and writes the constant's
 * value back as a string.
 */
package com.va.lottery.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

enum class DrawGameStatusApiModel(val value: String) {
  @Json(name = "OPEN") STATUS_OPEN("OPEN"),
  @Json(name = "CLOSED") STATUS_CLOSED("CLOSED"),
  @Json(name = "PAYABLE") STATUS_PAYABLE("PAYABLE"),
  @Json(name = "RESULTS_AVAILABLE") STATUS_RESULTS_AVAILABLE("RESULTS_AVAILABLE"),
  /**
   * Fallback that fromValue returns when no other constant matches.
   */
  STATUS_UNKNOWN("");

  override fun toString(): String = value

  companion object {
    /**
     * The comparison ignores case, so "open" yields STATUS_OPEN; the search is linear over all
     * five constants.
     */
    fun fromValue(value: String): DrawGameStatusApiModel = entries.find { it.value.equals(value,
        ignoreCase = true) } ?: STATUS_UNKNOWN
  }

  @JsonClass(generateAdapter = false)
  @StabilityInferred(parameters = 1)
  class CustomTypeAdapterFactory() : JsonAdapter<DrawGameStatusApiModel>() {
    @FromJson
    override fun fromJson(reader: JsonReader): DrawGameStatusApiModel {
        val stringValue = reader.nextString()
        return DrawGameStatusApiModel.fromValue(stringValue)
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: DrawGameStatusApiModel?) {
        // Writes nothing when value is null.
        value?.let { writer.value(it.value) }
    }
  }
}
