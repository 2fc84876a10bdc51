/*
 * Maps JSON to LoyaltyPunchcardActivateResponseApiModel and back with Moshi. The success value
 * goes through a non-null Boolean adapter and is rejected when it is JSON null, while error may be
 * null. A two-bit mask records which keys were read. With both keys present the direct constructor
 * runs; otherwise the reflective default-argument constructor fills in the missing ones.
 */
package com.va.lottery.data.api.games.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class LoyaltyPunchcardActivateResponseApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LoyaltyPunchcardActivateResponseApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success", "error")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "success")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "error")

  @Volatile
  private var constructorRef: Constructor<LoyaltyPunchcardActivateResponseApiModel>? = null

  override fun fromJson(reader: JsonReader): LoyaltyPunchcardActivateResponseApiModel {
    // Starts as false only to give the nullable local a value. When the key is absent, its mask
    // bit stays set and the constructor's default is used instead.
    var success: Boolean? = false
    var error: String? = null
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
          // A JSON null for success raises the exception built by Util.unexpectedNull, which names
          // the property and the reader's path.
          success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
              "success", reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          error = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFFC means bits 0 and 1 were both cleared, so both keys were read and success!! holds
    // a non-null value. For example, {"success":true} leaves mask0 at 0xFFFFFFFE, which takes the
    // reflective branch with error defaulted.
    if (mask0 == 0xFFFFFFFC.toInt()) {
      return LoyaltyPunchcardActivateResponseApiModel(
        success = success!!,
        error = error
      )
    } else {
      val localConstructor: Constructor<LoyaltyPunchcardActivateResponseApiModel> =
          this.constructorRef ?:
          LoyaltyPunchcardActivateResponseApiModel::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      return localConstructor.newInstance(
        success,
        error,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: LoyaltyPunchcardActivateResponseApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.name("error")
    nullableStringAdapter.toJson(writer, value_.error)
    writer.endObject()
  }

  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("LoyaltyPunchcardActivateResponseApiModel")
      append(')') }
}
