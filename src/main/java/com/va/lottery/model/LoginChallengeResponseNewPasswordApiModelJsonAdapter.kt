/*
 * Reads and writes the single-field new-password model as a JSON object whose one key,
 * NewPassword, must hold a non-null string. The options table and string adapter are built once
 * per adapter instance and shared by fromJson and toJson.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginChallengeResponseNewPasswordApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoginChallengeResponseNewPasswordApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("NewPassword")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "newPassword")

  override fun fromJson(reader: JsonReader): LoginChallengeResponseNewPasswordApiModel {
    var newPassword: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for NewPassword and -1 for any other key; a repeated NewPassword key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> newPassword = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newPassword",
            "NewPassword", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws here, after endObject, so an object such as {} fails with
    // missingProperty.
    return LoginChallengeResponseNewPasswordApiModel(
        newPassword = newPassword ?: throw Util.missingProperty("newPassword", "NewPassword", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LoginChallengeResponseNewPasswordApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("NewPassword")
    stringAdapter.toJson(writer, value_.newPassword)
    writer.endObject()
  }

  override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("LoginChallengeResponseNewPasswordApiModel")
        .append(')') }
}
