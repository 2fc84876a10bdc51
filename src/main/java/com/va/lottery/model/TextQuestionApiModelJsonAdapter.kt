/*
 * Converts TextQuestionApiModel to and from a JSON object with the keys id, type, required,
 * question and description. fromJson collects values in any order and records in a bitmask whether
 * description appeared. If it did, the constructor is called directly; otherwise a cached
 * reflective constructor receives the mask and applies the default. The model's init check on type
 * runs on both paths, so a bad type fails only after the whole object has been read. toJson writes
 * the five keys in the order of options.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class TextQuestionApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TextQuestionApiModel>() {
  /**
   * The key order fixes selectName's results at 0 to 4; unknown keys give -1 and are skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "required",
      "question", "description")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * Used for both type and question.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "required")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  @Volatile
  private var constructorRef: Constructor<TextQuestionApiModel>? = null

  override fun fromJson(reader: JsonReader): TextQuestionApiModel {
    var id: Int? = null
    var type: String? = null
    var required: Boolean? = null
    var question: String? = null
    var description: String? = null
    // -1 sets every bit, meaning use defaults; only bit 4 (value 16), the position of description,
    // is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for id, type, required or question throws unexpectedNull at once; an
          // absent key is caught after the loop.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
        }
        2 -> {
          required = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("required",
              "required", reader)
        }
        3 -> {
          question = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("question",
              "question", reader)
        }
        4 -> {
          description = nullableStringAdapter.fromJson(reader)
          // -1 and 0xffffffef is -17; a description given as JSON null still clears the bit and
          // passes null explicitly.
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xffffffef.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      val nonnullId = id ?: throw Util.missingProperty("id", "id", reader)
        val nonnullType = type ?: throw Util.missingProperty("type", "type", reader)
        val nonnullRequired = required ?: throw Util.missingProperty("required", "required",
            reader)
        val nonnullQuestion = question ?: throw Util.missingProperty("question", "question",
            reader)
        return TextQuestionApiModel(
            id = nonnullId,
            type = nonnullType,
            required = nonnullRequired,
            question = nonnullQuestion,
            description = description)
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor = this.constructorRef ?:
        TextQuestionApiModel::class.java.getDeclaredConstructor( Int::class.java,
            String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      .also {
        // Cached after the first object without description; a thread that races here stores an
        // equal lookup.
        this.constructorRef = it
      }

    val nonnullId = id ?: throw Util.missingProperty("id", "id", reader)
    val nonnullType = type ?: throw Util.missingProperty("type", "type", reader)
    val nonnullRequired = required ?: throw Util.missingProperty("required", "required",
        reader)
    val nonnullQuestion = question ?: throw Util.missingProperty("question", "question",
        reader)
    // With mask0 = -1 the default null is used for description; if init rejects type, reflection
    // reports it wrapped in InvocationTargetException rather than as a bare
    // IllegalArgumentException.
    return localConstructor.newInstance(
        nonnullId,
        nonnullType,
        nonnullRequired,
        nonnullQuestion,
        description,
        mask0,
        null)
  }

  override fun toJson(writer: JsonWriter, `value_`: TextQuestionApiModel?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("required")
    booleanAdapter.toJson(writer, value_.required)
    writer.name("question")
    stringAdapter.toJson(writer, value_.question)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }

  /**
   * 42 = 21 + 20 + 1, the exact length of the built text.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("TextQuestionApiModel").append(')') }
}
