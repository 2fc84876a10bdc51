/*
 * Converts RatingQuestionApiModel to and from JSON with Moshi, mapping snake_case keys such as
 * min_value onto the model's properties. fromJson reads keys in any order into local nullable
 * holders and rejects explicit nulls for id, type, question and required. It then picks a
 * constructor based on which optional keys appeared. toJson writes all seven keys in a fixed order
 * through the same delegate adapters, which are built once when the adapter is created. The
 * reflective constructor lookup is cached in a volatile field shared across calls.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RatingQuestionApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RatingQuestionApiModel>() {
  /**
   * selectName returns the index of a matching name in this list, so this order must match the
   * branches in fromJson, from 0 for id through 6 for required.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "question",
      "description", "min_value", "max_value", "required")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "description")

  /**
   * Uses the boxed Integer type so that a JSON null for min_value or max_value decodes to null
   * instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "minValue")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "required")

  /**
   * Filled lazily on the first parse that lacks an optional key; concurrent first calls may each
   * look the constructor up, and the last write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<RatingQuestionApiModel>? = null

  public override fun fromJson(reader: JsonReader): RatingQuestionApiModel {
    var id: Int? = null
    var type: String? = null
    var question: String? = null
    var description: String? = null
    var minValue: Int? = null
    var maxValue: Int? = null
    var required: Boolean? = null
    // Each cleared bit marks an optional parameter that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A duplicate key overwrites the earlier value; a present null fails at once, while a
        // missing key fails only after endObject.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        2 -> question = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("question",
            "question", reader)
        3 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          minValue = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          maxValue = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> required = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("required", "required", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: a body with only description clears bit 3, giving 0xfffffff7, which differs from
    // 0xffffffc7 (bits 3 to 5 cleared), so the else branch runs and bits 4 and 5 ask for defaults
    // for minValue and maxValue. An explicit null still clears its bit, so that property stays
    // null rather than defaulted.
    if (mask0 == 0xffffffc7.toInt()) {
      // All optional parameters were present, so the primary constructor can be used.
      return RatingQuestionApiModel(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          type = type ?: throw Util.missingProperty("type", "type", reader),
          question = question ?: throw Util.missingProperty("question", "question", reader),
          description = description,
          minValue = minValue,
          maxValue = maxValue,
          required = required ?: throw Util.missingProperty("required", "required", reader)
      )
    } else {
      // Use the synthetic constructor so that missing optional parameters get their defaults.
      val localConstructor: Constructor<RatingQuestionApiModel> = this.constructorRef ?:
          RatingQuestionApiModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
          Int::class.javaObjectType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask is passed unchanged so that each still-set bit selects the default for its
      // parameter; the final null fills the marker parameter.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          type ?: throw Util.missingProperty("type", "type", reader),
          question ?: throw Util.missingProperty("question", "question", reader),
          description,
          minValue,
          maxValue,
          required ?: throw Util.missingProperty("required", "required", reader),
          mask0,
          null
      )
    }
  }

  /**
   * A null model throws rather than being written as JSON null, and every key is named even when
   * an optional property is null.
   */
  public override fun toJson(writer: JsonWriter, value_: RatingQuestionApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("question")
    stringAdapter.toJson(writer, value_.question)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("min_value")
    nullableIntAdapter.toJson(writer, value_.minValue)
    writer.name("max_value")
    nullableIntAdapter.toJson(writer, value_.maxValue)
    writer.name("required")
    booleanAdapter.toJson(writer, value_.required)
    writer.endObject()
  }

  /**
   * 44 is the exact length of GeneratedJsonAdapter(RatingQuestionApiModel): 21 + 22 + 1.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("RatingQuestionApiModel").append(')')
  }
}
