/*
 * Reads and writes CertificateItemApiModel as a JSON object with the keys code, start_date,
 * end_date and pin, sharing one nullable String adapter for all four. fromJson clears one mask bit
 * for each key it meets. It uses the primary constructor only when every key appeared. Otherwise
 * it calls the reflected defaults constructor, which it looks up once and keeps in constructorRef.
 * Keys not in options are skipped along with their values.
 */
package com.va.lottery.data.api.loyalty.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CertificateItemApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CertificateItemApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "start_date",
      "end_date", "pin")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "code")

  @Volatile
  private var constructorRef: Constructor<CertificateItemApiModel>? = null

  override fun fromJson(reader: JsonReader): CertificateItemApiModel {
    var code: String? = null
    var startDate: String? = null
    var endDate: String? = null
    var pin: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matched name in options, so the branch numbers must
      // stay in the same order as the names there.
      when (reader.selectName(options)) {
        0 -> {
          code = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          startDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          endDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          pin = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bits 1, 2, 4 and 8 cleared is -16, which means all four keys were read.
    if (mask0 == -16) {
      return CertificateItemApiModel(
        code = code,
        startDate = startDate,
        endDate = endDate,
        pin = pin
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          CertificateItemApiModel::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // The constructor is stored in the volatile field so later calls on any thread can see it
        // and skip the reflective lookup.
        this.constructorRef = it
      }
      return localConstructor.newInstance(
        code,
        startDate,
        endDate,
        pin,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CertificateItemApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("start_date")
    nullableStringAdapter.toJson(writer, value_.startDate)
    writer.name("end_date")
    nullableStringAdapter.toJson(writer, value_.endDate)
    writer.name("pin")
    nullableStringAdapter.toJson(writer, value_.pin)
    writer.endObject()
  }

  /**
   * 45 is the exact length of the built string: 21 + 23 + 1.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("CertificateItemApiModel").append(')') }
}
