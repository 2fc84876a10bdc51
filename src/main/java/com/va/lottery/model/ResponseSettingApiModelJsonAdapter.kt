/*
 * Converts ResponseSettingApiModel to and from JSON, handing each list element to the adapter
 * Moshi resolves for SurveyQuestionApiModel. fromJson reads the single definitions key, skips any
 * other key, and requires definitions to be present and non-null. toJson writes the list back
 * under the same name.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ResponseSettingApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResponseSettingApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("definitions")

  /**
   * The parameterized List type lets Moshi build a collection adapter; an empty JSON array yields
   * an empty list and is accepted.
   */
  private val listOfSurveyQuestionApiModelAdapter:
      JsonAdapter<List<SurveyQuestionApiModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SurveyQuestionApiModel::class.java),
      emptySet(), "definitions")

  public override fun fromJson(reader: JsonReader): ResponseSettingApiModel {
    var definitions: List<SurveyQuestionApiModel>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null definitions value fails here, while a missing key fails only after endObject when
        // the model is built.
        0 -> definitions = listOfSurveyQuestionApiModelAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("definitions", "definitions", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ResponseSettingApiModel(
        definitions = definitions ?: throw Util.missingProperty("definitions", "definitions", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ResponseSettingApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("definitions")
    listOfSurveyQuestionApiModelAdapter.toJson(writer, value_.definitions)
    writer.endObject()
  }

  /**
   * 45 equals the length of GeneratedJsonAdapter(ResponseSettingApiModel): 21 + 23 + 1.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ResponseSettingApiModel").append(')')
  }
}
