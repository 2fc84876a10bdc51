/*
 * Reads and writes the JSON form of ChoiceQuestionApiModel. id, type, list_type, question,
 * required and options must be present and non-null, while max_number_of_answer and description
 * may be null or absent. fromJson collects values into locals and records in mask0 which of the
 * two optional keys appeared. After the object closes, it calls the plain constructor when both
 * were seen, or otherwise the Kotlin defaults constructor found by reflection and cached in
 * constructorRef. toJson writes all eight keys in a fixed order through the same adapters.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChoiceQuestionApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<ChoiceQuestionApiModel>() {
  /**
   * A name's index in this list equals selectName's return value and the when branch number that
   * handles it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "list_type",
      "max_number_of_answer", "question", "required", "description", "options")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val listTypeAdapter: JsonAdapter<ListType> = moshi.adapter(ListType::class.java,
      emptySet(), "listType")

  /**
   * Built for the boxed Integer type, so a JSON null reads as null here, which intAdapter would
   * not accept.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "maxNumberOfAnswer")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "required")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  private val listOfQuestionOptionApiModelAdapter: JsonAdapter<List<QuestionOptionApiModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, QuestionOptionApiModel::class.java),
      emptySet(), "options")

  @Volatile
  private var constructorRef: Constructor<ChoiceQuestionApiModel>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ChoiceQuestionApiModel").append(')') }

  override fun fromJson(reader: JsonReader): ChoiceQuestionApiModel {
    var id: Int? = null
    var type: String? = null
    var listType: ListType? = null
    var maxNumberOfAnswer: Int? = null
    var question: String? = null
    var required: Boolean? = null
    var description: String? = null
    var options_: List<QuestionOptionApiModel>? = null
    // Each bit stands for one constructor parameter by position, and a set bit means that
    // parameter takes its default. Starting at -1 marks every parameter as defaulted; only bits 3
    // (maxNumberOfAnswer) and 6 (description) are ever cleared.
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
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          // Only presence is checked here; the model's init rejects any type other than
          // multiple_choice_question (surrounding slashes ignored) when the object is constructed.
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        2 -> {
          listType = listTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("listType",
              "list_type", reader)
        }
        3 -> {
          maxNumberOfAnswer = nullableIntAdapter.fromJson(reader)
          // Cleared even when the value is JSON null, so an explicit null is passed as given
          // rather than replaced by the default.
          mask0 = mask0 and (0x00000008).inv()
        }
        4 -> {
          question = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("question",
              "question", reader)
        }
        5 -> {
          required = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("required",
              "required", reader)
        }
        6 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000040).inv()
        }
        7 -> {
          options_ = listOfQuestionOptionApiModelAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("options_", "options", reader)
        }
      }
    }

    reader.endObject()
    // 0xffffffb7 is -1 with bits 3 and 6 cleared (0x08 | 0x40 = 0x48), meaning both optional keys
    // were read. If only description appeared, mask0 is 0xffffffbf, bit 3 still requests the
    // default for maxNumberOfAnswer, and the else path runs.
    if (mask0 == 0xffffffb7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ChoiceQuestionApiModel(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          type = type ?: throw Util.missingProperty("type", "type", reader),
          listType = listType ?: throw Util.missingProperty("listType", "list_type", reader),
          maxNumberOfAnswer = maxNumberOfAnswer,
          question = question ?: throw Util.missingProperty("question", "question", reader),
          required = required ?: throw Util.missingProperty("required", "required", reader),
          description = description,
          options = options_ ?: throw Util.missingProperty("options_", "options", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (invoked by Kotlin if any parameters
      // are absent and have default expressions).
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ChoiceQuestionApiModel> =
          this.constructorRef ?: ChoiceQuestionApiModel::class.java.getDeclaredConstructor(
          Int::class.javaPrimitiveType, String::class.java, ListType::class.java,
          Int::class.javaObjectType, String::class.java, Boolean::class.javaPrimitiveType,
          String::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      // Arguments follow the declared parameter order, then the mask, then null for the
      // DefaultConstructorMarker slot. An exception thrown inside the constructor, such as the
      // type check in init, arrives wrapped in InvocationTargetException.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          type ?: throw Util.missingProperty("type", "type", reader),
          listType ?: throw Util.missingProperty("listType", "list_type", reader),
          maxNumberOfAnswer,
          question ?: throw Util.missingProperty("question", "question", reader),
          required ?: throw Util.missingProperty("required", "required", reader),
          description,
          options_ ?: throw Util.missingProperty("options_", "options", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ChoiceQuestionApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The nullable adapters emit null for absent optional values, and the writer drops that null
    // together with its name unless it is set to serialize nulls.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("list_type")
    listTypeAdapter.toJson(writer, value_.listType)
    writer.name("max_number_of_answer")
    nullableIntAdapter.toJson(writer, value_.maxNumberOfAnswer)
    writer.name("question")
    stringAdapter.toJson(writer, value_.question)
    writer.name("required")
    booleanAdapter.toJson(writer, value_.required)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("options")
    listOfQuestionOptionApiModelAdapter.toJson(writer, value_.options)
    writer.endObject()
  }
}
