/*
 * Maps SurveyQuestionApiModel to and from JSON of the form {actualInstance: ...}, where the value
 * is any JSON value handled by Moshi's Any adapter. fromJson tracks in mask0 whether that member
 * was read, using a bitmask in which a set bit means the default is used. toJson always writes the
 * one member and throws on a null model unless the adapter is wrapped with nullSafe.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SurveyQuestionApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<SurveyQuestionApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("actualInstance")

  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "actualInstance")

  /**
   * Marked volatile so a constructor looked up on one thread is seen on others, and two threads
   * racing here only repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SurveyQuestionApiModel>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("SurveyQuestionApiModel").append(')')
  }

  override fun fromJson(reader: JsonReader): SurveyQuestionApiModel {
    // Starts with all bits set, meaning every parameter falls back to its default until it is read
    // from JSON.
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
      return SurveyQuestionApiModel(
        actualInstance = actualInstance
      )
    }
    val localConstructor: Constructor<SurveyQuestionApiModel>? = constructorRef
    return if (localConstructor == null) {
      val constructorVar = SurveyQuestionApiModel::class.java.getDeclaredConstructor(Any::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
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

  override fun toJson(writer: JsonWriter, value_: SurveyQuestionApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("actualInstance")
    nullableAnyAdapter.toJson(writer, value_.actualInstance)
    writer.endObject()
  }
}
