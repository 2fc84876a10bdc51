/*
 * Converts between LoyaltyRewardsResponseApiModel and JSON objects with the keys success, data and
 * error. success is required: a null value throws while reading, and a missing key throws after
 * the object ends. data and error are optional and tracked in a bitmask that decides between the
 * direct constructor and a cached reflective one. toJson writes all three names in a fixed order.
 */
package com.va.lottery.data.api.loyalty.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoyaltyRewardsResponseApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LoyaltyRewardsResponseApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success", "data", "error")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "success")

  private val nullableRewardsDataApiModelAdapter: JsonAdapter<RewardsDataApiModel?> =
      moshi.adapter(RewardsDataApiModel::class.java, emptySet(), "data")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "error")

  @Volatile
  private var constructorRef: Constructor<LoyaltyRewardsResponseApiModel>? = null

  override fun fromJson(reader: JsonReader): LoyaltyRewardsResponseApiModel {
    // Stays null until success is read, so a missing key can be detected after the loop.
    var success: Boolean? = null
    var data: RewardsDataApiModel? = null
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
        // No mask bit is cleared here because success has no default; whether it was present is
        // checked through the null variable instead.
        0 -> success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
              "success", reader)
        1 -> {
          data = nullableRewardsDataApiModelAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          error = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
      }
    }
    reader.endObject()
    // -7 is -1 with bits 2 and 4 cleared, which means data and error were both read; bit 1 is
    // never cleared. For example, {"success":true} keeps -1 and takes the reflective branch with
    // data and error defaulted.
    return if (mask0 == -7) {
      LoyaltyRewardsResponseApiModel(
          success = success ?: throw Util.missingProperty("success", "success", reader),
          data = data,
          error = error
      )
    } else {
      val localConstructor: Constructor<LoyaltyRewardsResponseApiModel> =
          constructorRef ?:
              LoyaltyRewardsResponseApiModel::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
              RewardsDataApiModel::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // The missing-success check runs in this branch too, so an absent success throws before
      // either constructor is called.
      localConstructor.newInstance(
          success ?: throw Util.missingProperty("success", "success", reader),
          data,
          error,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: LoyaltyRewardsResponseApiModel?) {
    // A null model is rejected here; to write nulls, wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.name("data")
    nullableRewardsDataApiModelAdapter.toJson(writer, value_.data)
    // Whether a null error is written or dropped depends on the writer's serializeNulls setting.
    writer.name("error")
    nullableStringAdapter.toJson(writer, value_.error)
    writer.endObject()
  }

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("LoyaltyRewardsResponseApiModel").append(')')
    }
}
