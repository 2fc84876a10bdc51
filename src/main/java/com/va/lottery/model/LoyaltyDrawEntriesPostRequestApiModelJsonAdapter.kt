/*
 * Reads and writes LoyaltyDrawEntriesPostRequestApiModel as JSON with Moshi, passing the token
 * string through an adapter obtained from the Moshi instance. Reading ignores unknown keys and
 * throws on a null or absent token; writing emits only access_token and rejects a null model.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class LoyaltyDrawEntriesPostRequestApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoyaltyDrawEntriesPostRequestApiModel>() {
  /**
   * Index 0 of this table corresponds to access_token, which the branch numbers in fromJson rely
   * on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("access_token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accessToken")

  override fun fromJson(reader: JsonReader): LoyaltyDrawEntriesPostRequestApiModel {
    var accessToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws here instead of being stored; if the key repeats, the last value
        // wins.
        0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken",
            "access_token", reader)

        -1 -> {
          // Unknown names yield -1 and are skipped together with their values, so extra fields are
          // ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LoyaltyDrawEntriesPostRequestApiModel(
        accessToken = accessToken ?: throw Util.missingProperty("accessToken", "access_token",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LoyaltyDrawEntriesPostRequestApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("access_token")
    stringAdapter.toJson(writer, value_.accessToken)
    writer.endObject()
  }

  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("LoyaltyDrawEntriesPostRequestApiModel").append(')')
    }
}
