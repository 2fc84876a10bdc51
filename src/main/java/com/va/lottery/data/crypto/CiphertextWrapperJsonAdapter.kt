/*
 * Reads and writes CiphertextWrapper as a JSON object with the keys ciphertext and
 * initializationVector. Each byte array goes through a single ByteArray adapter obtained from
 * Moshi. fromJson walks the object key by key and skips keys it does not know. It throws if either
 * field is null or absent. toJson writes both keys in a fixed order and rejects a null wrapper.
 */
package com.va.lottery.data.crypto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CiphertextWrapperJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CiphertextWrapper>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ciphertext",
      "initializationVector")

  /**
   * One ByteArray adapter serves both fields, so the ciphertext and the initialization vector are
   * encoded the same way.
   */
  private val ciphertextAdapter: JsonAdapter<ByteArray> = moshi.adapter(ByteArray::class.java,
      emptySet(), "ciphertext")

  override fun fromJson(reader: JsonReader): CiphertextWrapper? {
    reader.beginObject()
    var ciphertext: ByteArray? = null
    var initializationVector: ByteArray? = null
    while (reader.hasNext()) {
      // selectName returns the key's index in options (0 for ciphertext, 1 for
      // initializationVector) or -1 for any other key; a repeated key simply overwrites the value
      // read earlier.
      when (reader.selectName(options)) {
        0 -> ciphertext = ciphertextAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ciphertext",
            "ciphertext", reader)
        1 -> initializationVector = ciphertextAdapter.fromJson(reader) ?: throw Util.unexpectedNull("initializationVector",
            "initializationVector", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its variable null, so building the wrapper raises a
    // missing-property error here instead of returning a partial object.
    return CiphertextWrapper(
        ciphertext = ciphertext ?: throw Util.missingProperty("ciphertext", "ciphertext", reader),
        initializationVector = initializationVector ?: throw Util.missingProperty("initializationVector", "initializationVector", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CiphertextWrapper?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ciphertext")
    ciphertextAdapter.toJson(writer, value_.ciphertext)
    writer.name("initializationVector")
    ciphertextAdapter.toJson(writer, value_.initializationVector)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("CiphertextWrapper").append(')')
    }
}
