/*
 * Reads and writes ErrorAdditionalInfoModel as JSON through Moshi. All three fields are nullable
 * strings, so one String adapter serves every key. Parsing tracks which keys arrived in a bit
 * mask. A complete object goes straight to the primary constructor; a partial one goes through a
 * cached, reflectively found default-argument constructor. Serialization emits the three names in
 * declaration order.
 */
package com.va.lottery.data.api.login.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class ErrorAdditionalInfoModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ErrorAdditionalInfoModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("MissingData",
      "OneTimePasswordMessageProvider", "PhoneNumber")

  /**
   * The same adapter is reused for all three fields because each is a String?.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "missingData")

  /**
   * The constructor is cached after the first partial object so that later parses skip the
   * reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ErrorAdditionalInfoModel>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ErrorAdditionalInfoModel").append(')') }

  override fun fromJson(reader: JsonReader): ErrorAdditionalInfoModel {
    var missingData: String? = null
    var oneTimePasswordMessageProvider: String? = null
    var phoneNumber: String? = null
    // For example, JSON with only MissingData and PhoneNumber clears bits 0 and 2, giving
    // 0xfffffffa; bit 1 stays set, so the provider field falls back to its default null.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          missingData = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffeL.toInt()
        }
        1 -> {
          oneTimePasswordMessageProvider = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffdL.toInt()
        }
        2 -> {
          phoneNumber = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffbL.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is the mask left when all three low bits were cleared by reading each key once.
    if (mask == 0xfffffff8.toInt()) {
      // All parameters match the Kotlin constructor's signature, so use the fast constructor
      // directly (no default values to speak of).
      return ErrorAdditionalInfoModel(
        missingData = missingData,
        oneTimePasswordMessageProvider = oneTimePasswordMessageProvider,
        phoneNumber = phoneNumber
      )
    }

    // Call the synthetic constructor with default arguments if any were absent.
    val localConstructor: Constructor<ErrorAdditionalInfoModel> = this.constructorRef ?: 
        ErrorAdditionalInfoModel::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            DefaultConstructorMarker::class.java).also { this.constructorRef = it }
    // The mask and the null marker are appended after the three values to match the constructor
    // signature requested above.
    return localConstructor.newInstance(
      missingData,
      oneTimePasswordMessageProvider,
      phoneNumber,
      mask,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: ErrorAdditionalInfoModel?) {
    // A null model cannot be written here; callers must wrap the adapter with nullSafe() to handle
    // that case.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("MissingData")
    nullableStringAdapter.toJson(writer, value_.missingData)
    writer.name("OneTimePasswordMessageProvider")
    nullableStringAdapter.toJson(writer, value_.oneTimePasswordMessageProvider)
    writer.name("PhoneNumber")
    nullableStringAdapter.toJson(writer, value_.phoneNumber)
    writer.endObject()
  }
}
