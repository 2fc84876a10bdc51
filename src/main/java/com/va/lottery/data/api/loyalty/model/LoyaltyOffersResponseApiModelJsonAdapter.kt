/*
 * Converts LoyaltyOffersResponseApiModel to and from a JSON object keyed success, data and error.
 * fromJson tracks the two defaulted properties in a bit mask. It uses the plain constructor when
 * both appeared, and otherwise a cached reflective default-arguments constructor. success has no
 * default, so it sits outside the mask and must be present and non-null on either path.
 */
package com.va.lottery.data.api.loyalty.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoyaltyOffersResponseApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoyaltyOffersResponseApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success", "data", "error")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "success")

  private val nullableOffersDataAdapter: JsonAdapter<OffersData?> =
      moshi.adapter(OffersData::class.java, emptySet(), "data")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "error")

  @Volatile
  private var constructorRef: Constructor<LoyaltyOffersResponseApiModel>? = null

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("LoyaltyOffersResponseApiModel").append(')') }

  override fun fromJson(reader: JsonReader): LoyaltyOffersResponseApiModel {
    var success: Boolean? = null
    var data: OffersData? = null
    var error: String? = null
    // Only bits 1 and 2 are used, for data and error; bit 0 stays set because success has no
    // default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for success fails here at once instead of falling back, because the
          // property is a non-null Boolean.
          success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success", "success",
              reader)
        }
        1 -> {
          data = nullableOffersDataAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          error = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff9 means bits 1 and 2 are clear, so both data and error were read; a body with only
    // success leaves mask0 at -1 and takes the reflective path.
    if (mask0 == 0xfffffff9.toInt()) {
      return LoyaltyOffersResponseApiModel(
        success = success ?: throw Util.missingProperty("success", "success", reader),
        data = data,
        error = error
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<LoyaltyOffersResponseApiModel> = this.constructorRef ?:
          LoyaltyOffersResponseApiModel::class.java.getDeclaredConstructor(Boolean::class.java,
          OffersData::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // This is the same success check as on the direct path; mask0 bits that are still set make
      // data or error take their null defaults.
      return localConstructor.newInstance(
          success ?: throw Util.missingProperty("success", "success", reader),
          data,
          error,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: LoyaltyOffersResponseApiModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value.success)
    writer.name("data")
    nullableOffersDataAdapter.toJson(writer, value.data)
    writer.name("error")
    nullableStringAdapter.toJson(writer, value.error)
    writer.endObject()
  }
}
