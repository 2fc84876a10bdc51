/*
 * Serializes SurveyResponseItemValueApiModel as a JSON object whose only member, actualInstance,
 * carries an untyped value through Moshi's adapter for Any, and parses it back. Parsing loops over
 * names with a prebuilt Options table, keeps actualInstance, skips the rest and closes the object
 * before choosing a constructor. A present member leads to the direct constructor call. An absent
 * one leads to the reflective default constructor, looked up once and kept in constructorRef.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SurveyResponseItemValueApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<SurveyResponseItemValueApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("actualInstance")

  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "actualInstance")

  @Volatile
  private var constructorRef: Constructor<SurveyResponseItemValueApiModel>? = null

  /**
   * The initial capacity of 53 is the 21 prefix characters, 31 for the type name and one for the
   * parenthesis.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("SurveyResponseItemValueApiModel").append(')')
  }

  override fun fromJson(reader: JsonReader): SurveyResponseItemValueApiModel {
    var mask0 = -1
    var actualInstance: Any? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          actualInstance = nullableAnyAdapter.fromJson(reader)
          mask0 = 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      return SurveyResponseItemValueApiModel(
        actualInstance = actualInstance
      )
    }
    val localConstructor: Constructor<SurveyResponseItemValueApiModel>? = constructorRef
    return if (localConstructor == null) {
      // The parameter types are the property, the int mask and Kotlin's DefaultConstructorMarker,
      // and the trailing null fills the marker slot.
      val constructorVar = SurveyResponseItemValueApiModel::class.java.getDeclaredConstructor(Any::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          constructorRef = it
      }
      constructorVar.newInstance(
        actualInstance, mask0, null
      )
    } else {
      localConstructor.newInstance(
        actualInstance, mask0, null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SurveyResponseItemValueApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("actualInstance")
    nullableAnyAdapter.toJson(writer, value_.actualInstance)
    writer.endObject()
  }
}
