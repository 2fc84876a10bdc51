/*
 * Converts ChallengeSurveyParseResultApiModel to and from a JSON object holding one key,
 * actualInstance, whose value is read and written untyped through Moshi's adapter for Any.
 * fromJson walks the object and records in a bitmask whether the key appeared. It then calls the
 * plain constructor when the key was seen. When the key was absent, it finds by reflection the
 * constructor that fills in defaults and caches it in constructorRef.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChallengeSurveyParseResultApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<ChallengeSurveyParseResultApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("actualInstance")

  /**
   * Moshi's Any adapter yields maps, lists, strings, doubles, booleans or null, so actualInstance
   * never holds a typed model.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "actualInstance")

  @Volatile
  private var constructorRef: Constructor<ChallengeSurveyParseResultApiModel>? = null

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("ChallengeSurveyParseResultApiModel").append(')')
  }

  override fun fromJson(reader: JsonReader): ChallengeSurveyParseResultApiModel {
    var mask0 = -1
    var actualInstance: Any? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          actualInstance = nullableAnyAdapter.fromJson(reader)
          // The value -2 clears bit 0, marking actualInstance as supplied, and a JSON null still
          // counts as supplied.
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
      return ChallengeSurveyParseResultApiModel(
        actualInstance = actualInstance
      )
    }
    // This is reached only for an object without actualInstance: the mask stays -1, so bit 0 tells
    // the Kotlin default-argument constructor to use the parameter's default.
    val localConstructor: Constructor<ChallengeSurveyParseResultApiModel>? = constructorRef
    return if (localConstructor == null) {
      val constructorVar = ChallengeSurveyParseResultApiModel::class.java.getDeclaredConstructor(Any::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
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

  override fun toJson(writer: JsonWriter, value_: ChallengeSurveyParseResultApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("actualInstance")
    nullableAnyAdapter.toJson(writer, value_.actualInstance)
    writer.endObject()
  }
}
