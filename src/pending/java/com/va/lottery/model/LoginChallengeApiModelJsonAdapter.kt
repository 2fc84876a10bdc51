/*
 * Reads and writes LoginChallengeApiModel as a JSON object with a single actualInstance member,
 * whose value passes untyped through Moshi's adapter for Any. Any other names are skipped, and if
 * actualInstance repeats, the last value wins. When the member was present the model is built
 * directly. Otherwise the constructor taking a bitmask and default marker is found by reflection
 * once, stored in the volatile constructorRef and reused.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoginChallengeApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<LoginChallengeApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("actualInstance")

  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "actualInstance")

  @Volatile
  private var constructorRef: Constructor<LoginChallengeApiModel>? = null

  /**
   * Capacity 44 matches the text exactly: a 21-character prefix, the 22-character type name and
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("LoginChallengeApiModel").append(')')
  }

  override fun fromJson(reader: JsonReader): LoginChallengeApiModel {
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
    // An empty object leaves mask0 at -1, which skips this branch so the parameter default
    // applies.
    if (mask0 == 0xfffffffe.toInt()) {
      return LoginChallengeApiModel(
        actualInstance = actualInstance
      )
    }
    val localConstructor: Constructor<LoginChallengeApiModel>? = constructorRef
    return if (localConstructor == null) {
      val constructorVar = LoginChallengeApiModel::class.java.getDeclaredConstructor(Any::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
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

  override fun toJson(writer: JsonWriter, value_: LoginChallengeApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("actualInstance")
    nullableAnyAdapter.toJson(writer, value_.actualInstance)
    writer.endObject()
  }
}
