/*
 * Converts ChallengesResponseApiModel to and from a JSON object that holds "success" and "data".
 * Reading passes the nested object to the adapter Moshi supplies for
 * ChallengesResponseDataApiModel. An absent key or a null value throws, and extra keys are
 * skipped.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChallengesResponseApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChallengesResponseApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success", "data")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "success")

  private val challengesResponseDataApiModelAdapter:
      JsonAdapter<ChallengesResponseDataApiModel> = moshi.adapter(ChallengesResponseDataApiModel::class.java,
      emptySet(), "data")

  override fun fromJson(reader: JsonReader): ChallengesResponseApiModel {
    var success: Boolean? = null
    // The local is named data_, so error messages report "data_" as the property while the JSON
    // name stays "data".
    var `data_`: ChallengesResponseDataApiModel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
            "success", reader)

        1 -> `data_` = challengesResponseDataApiModelAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("data_", "data", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked only after endObject, so the whole object has been read before a
    // missing-property error is raised.
    return ChallengesResponseApiModel(
        success = success ?: throw Util.missingProperty("success", "success", reader),
        data = `data_` ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ChallengesResponseApiModel?) {
    // Null input throws instead of writing JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.name("data")
    challengesResponseDataApiModelAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * 48 is exactly the length of "GeneratedJsonAdapter(ChallengesResponseApiModel)": 21 + 26 + 1.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ChallengesResponseApiModel").append(')') }
}
