/*
 * Reads and writes the loyalty challenges request as a JSON object with a single access_token
 * string. Reading walks every key, keeps the access_token value and skips all others. It fails if
 * that key is null or absent. Writing always emits exactly that one key.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoyaltyChallengesPostRequestApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoyaltyChallengesPostRequestApiModel>() {
  /**
   * Index 0 in this list is what selectName returns for access_token in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("access_token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "accessToken")

  override fun fromJson(reader: JsonReader): LoyaltyChallengesPostRequestApiModel {
    var accessToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If access_token appears more than once, each occurrence overwrites the earlier value, so
        // the last one wins.
        0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken",
            "access_token", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This throws when the object ended without any access_token key, e.g. {} or {"other":1}.
    return LoyaltyChallengesPostRequestApiModel(
        accessToken = accessToken ?: throw Util.missingProperty("accessToken", "access_token",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LoyaltyChallengesPostRequestApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("access_token")
    stringAdapter.toJson(writer, value_.accessToken)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(LoyaltyChallengesPostRequestApiModel)"
}
