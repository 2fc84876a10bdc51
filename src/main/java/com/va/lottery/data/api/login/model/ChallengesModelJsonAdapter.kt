/*
 * Converts ChallengesModel to and from JSON with Moshi. fromJson matches each key against a fixed
 * options table, reads the value through a nullable Boolean or String adapter and clears one bit
 * of a mask per key seen. When every key appeared it calls the primary constructor; otherwise it
 * reflectively calls the default-argument constructor with that mask, so absent fields take their
 * declared defaults. toJson writes all three names in a fixed order and delegates each value.
 */
package com.va.lottery.data.api.login.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class ChallengesModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChallengesModel>() {
  /**
   * selectName returns the position in this list, so the order must match the when branches 0, 1
   * and 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("NewTermsAndConditionsAccepted",
      "NewPassword", "OneTimePassword")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.java,
      emptySet(), "termsAccepted")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "newPassword")

  /**
   * Looked up only when an object arrives with a key missing; volatile publishes it across
   * threads, and a race just repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ChallengesModel>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ChallengesModel").append(')') }

  override fun fromJson(reader: JsonReader): ChallengesModel {
    var termsAccepted: Boolean? = null
    var newPassword: String? = null
    var oneTimePassword: String? = null
    // All bits start set and bit i is cleared when key i is read; with only NewPassword present
    // the mask ends as 0xfffffffd.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          termsAccepted = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0xfffffffeL.toInt()
        }
        1 -> {
          newPassword = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffdL.toInt()
        }
        2 -> {
          oneTimePassword = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffbL.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed so the reader lands on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This holds only when bits 0 to 2 are all cleared, meaning every key appeared, even with a
    // null value.
    if (mask == 0xfffffff8.toInt()) {
      // All parameters match the Kotlin constructor's signature, so use the fast constructor
      // directly (no default values to speak of).
      return ChallengesModel(
        termsAccepted = termsAccepted,
        newPassword = newPassword,
        oneTimePassword = oneTimePassword
      )
    }

    // Call the synthetic constructor with default arguments if any were absent.
    val localConstructor: Constructor<ChallengesModel> = this.constructorRef ?: 
        ChallengesModel::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            DefaultConstructorMarker::class.java).also { this.constructorRef = it }
    // Bits still set tell the synthetic constructor which parameters to default; the trailing null
    // fills the DefaultConstructorMarker slot.
    return localConstructor.newInstance(
      termsAccepted,
      newPassword,
      oneTimePassword,
      mask,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: ChallengesModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("NewTermsAndConditionsAccepted")
    nullableBooleanAdapter.toJson(writer, value_.termsAccepted)
    writer.name("NewPassword")
    nullableStringAdapter.toJson(writer, value_.newPassword)
    writer.name("OneTimePassword")
    nullableStringAdapter.toJson(writer, value_.oneTimePassword)
    writer.endObject()
  }
}
