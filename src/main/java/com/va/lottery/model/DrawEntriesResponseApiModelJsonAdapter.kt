/*
 * Reads and writes DrawEntriesResponseApiModel as JSON. While fromJson collects success, data and
 * error, mask0 records whether the error key was present. If error was present, the primary
 * constructor is called directly. If it was absent, a synthetic constructor that applies declared
 * defaults is found once by reflection, cached in constructorRef and given the mask so that error
 * takes its default. toJson writes success, data and error in that order.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DrawEntriesResponseApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DrawEntriesResponseApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success", "data", "error")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "success")

  private val drawEntriesDataApiModelAdapter: JsonAdapter<DrawEntriesDataApiModel> =
      moshi.adapter(DrawEntriesDataApiModel::class.java, emptySet(), "data")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "error")

  /**
   * Volatile makes a constructor cached by one thread visible to the others. Concurrent first
   * calls may each run the same reflective lookup, and both produce the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<DrawEntriesResponseApiModel>? = null

  override fun fromJson(reader: JsonReader): DrawEntriesResponseApiModel {
    var success: Boolean? = null
    var data: DrawEntriesDataApiModel? = null
    var error: String? = null
    // Bit 2 is cleared once "error" has been read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> success = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
            "success", reader)
        1 -> data = this.drawEntriesDataApiModelAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("data_", "data", reader)
        2 -> {
          // A JSON null is accepted and stored, and it still counts as present for the mask.
          error = this.nullableStringAdapter.fromJson(reader)
          // 0xfffffffb is -5, meaning every bit except bit 2 is set, so -1 and -5 gives -5.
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
    // The mask equals -5 only when error was read. error is the only defaulted parameter, so no
    // other bit is ever cleared.
    if (mask0 == 0xfffffffb.toInt()) {
      // All defaulted parameters were read, call the constructor directly.
      return DrawEntriesResponseApiModel(
          success = success ?: throw Util.missingProperty("success", "success", reader),
          data = data ?: throw Util.missingProperty("data_", "data", reader),
          error = error
      )
    } else {
      // Use the synthetic constructor so that missing parameters take their defaults.
      val localConstructor: Constructor<DrawEntriesResponseApiModel> = this.constructorRef
          ?: DrawEntriesResponseApiModel::class.java.getDeclaredConstructor(
              Boolean::class.javaPrimitiveType, DrawEntriesDataApiModel::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // The trailing arguments are the mask, which tells the constructor which parameters to
      // default, and null for the marker parameter. An absent error therefore leaves the mask at
      // -1 and yields null.
      return localConstructor.newInstance(
          success ?: throw Util.missingProperty("success", "success", reader),
          data ?: throw Util.missingProperty("data_", "data", reader),
          error,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DrawEntriesResponseApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    this.booleanAdapter.toJson(writer, value_.success)
    writer.name("data")
    this.drawEntriesDataApiModelAdapter.toJson(writer, value_.data)
    writer.name("error")
    this.nullableStringAdapter.toJson(writer, value_.error)
    writer.endObject()
  }

  /**
   * 49 is the exact length of the text built: 21 for the prefix, 27 for the class name and 1 for
   * the parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("DrawEntriesResponseApiModel").append(')')
    }
}
