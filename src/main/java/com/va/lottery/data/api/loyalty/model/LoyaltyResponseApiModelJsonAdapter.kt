/*
 * Converts between LoyaltyResponseApiModel and JSON objects with the keys success and data.
 * fromJson tracks the keys it read in a bitmask. When both keys were read, it builds the model
 * directly; otherwise it goes through a cached reflective constructor that applies the declared
 * defaults. toJson writes both names every time.
 */
package com.va.lottery.data.api.loyalty.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoyaltyResponseApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LoyaltyResponseApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success", "data")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "success")

  private val nullableLoyaltyMemberDataAdapter: JsonAdapter<LoyaltyMemberData?> =
      moshi.adapter(LoyaltyMemberData::class.java, emptySet(), "memberData")

  @Volatile
  private var constructorRef: Constructor<LoyaltyResponseApiModel>? = null

  override fun fromJson(reader: JsonReader): LoyaltyResponseApiModel {
    // Starts as false instead of null so that, when success is absent, the reflective constructor
    // still gets a usable primitive; the mask bit still marks success for defaulting.
    var success: Boolean? = false
    var memberData: LoyaltyMemberData? = null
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
          // An explicit JSON null for success throws instead of counting as absent, because the
          // property is a non-null Boolean.
          success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
              "success", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          memberData = nullableLoyaltyMemberDataAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
      }
    }
    reader.endObject()
    // -4 means bits 1 and 2 were both cleared. For example, {"data":null} leaves -2 and takes the
    // reflective branch with success defaulted to false.
    return if (mask0 == -4) {
      // The cast cannot fail, because bit 1 is cleared only after a non-null read.
      @Suppress("UNCHECKED_CAST") LoyaltyResponseApiModel(
        success = success as kotlin.Boolean,
        memberData = memberData
      )
    } else {
      val localConstructor: Constructor<LoyaltyResponseApiModel> =
          constructorRef ?:
              LoyaltyResponseApiModel::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
              LoyaltyMemberData::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      localConstructor.newInstance(
          success,
          memberData,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: LoyaltyResponseApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.name("data")
    nullableLoyaltyMemberDataAdapter.toJson(writer, value_.memberData)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("LoyaltyResponseApiModel").append(')')
    }
}
