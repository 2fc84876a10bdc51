/*
 * Converts RespondableInfoApiModel to and from JSON with Moshi. fromJson collects value, code and
 * message in any order and skips unknown keys. Because every property is required, it builds the
 * model through its plain constructor with no default mask. toJson writes the same three keys in a
 * fixed order using the boolean and string delegates.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RespondableInfoApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RespondableInfoApiModel>() {
  /**
   * Indexes 0, 1 and 2 returned by selectName map to value, code and message in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("value", "code", "message")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  public override fun fromJson(reader: JsonReader): RespondableInfoApiModel {
    var value_: Boolean? = null
    var code: String? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails here, while a key that never appears fails only at construction
        // after endObject.
        0 -> value_ = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
            "value", reader)
        1 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        2 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RespondableInfoApiModel(
        value = value_ ?: throw Util.missingProperty("value__", "value", reader),
        code = code ?: throw Util.missingProperty("code", "code", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  /**
   * A null model throws rather than producing JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: RespondableInfoApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    booleanAdapter.toJson(writer, value_.value)
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }

  /**
   * 45 equals the length of GeneratedJsonAdapter(RespondableInfoApiModel): 21 + 23 + 1.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("RespondableInfoApiModel").append(')')
  }
}
