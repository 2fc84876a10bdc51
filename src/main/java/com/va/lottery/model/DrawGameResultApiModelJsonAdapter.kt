/*
 * Reads and writes DrawGameResultApiModel as a JSON object of six nullable fields: three string
 * lists, a prize tier id, a multiplier and a draw type. fromJson tracks which keys appeared in a
 * bit mask and builds the model directly when all six did. Otherwise it goes through a cached
 * reflective constructor that fills in defaults for the rest. toJson always emits all six names in
 * the order of options.
 */
package com.va.lottery.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class DrawGameResultApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DrawGameResultApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("primary", "secondary", "tertiary",
      "prizeTierId", "multiplier", "drawType")

  /**
   * One adapter for List<String> serves primary, secondary and tertiary; the type is built with
   * Types.newParameterizedType because a class literal cannot carry the String element type.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "primary")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "prizeTierId")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "multiplier")

  @Volatile
  private var constructorRef: Constructor<DrawGameResultApiModel>? = null

  override fun fromJson(reader: JsonReader): DrawGameResultApiModel {
    var primary: List<String>? = null
    var secondary: List<String>? = null
    var tertiary: List<String>? = null
    var prizeTierId: String? = null
    var multiplier: Int? = null
    var drawType: String? = null
    // Bits 0 to 5 follow the options order, and reading a key clears its bit, so a key given as
    // null still counts as present. An object with only primary and drawType ends at -1 and not
    // 0x1 and not 0x20, which is 0xffffffde.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          primary = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          secondary = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          tertiary = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          prizeTierId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          multiplier = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          drawType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 is -1 with its six low bits cleared, which happens only when every key was read.
    if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return DrawGameResultApiModel(
          primary,
          secondary,
          tertiary,
          prizeTierId,
          multiplier,
          drawType
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<DrawGameResultApiModel> =
          this.constructorRef ?:
          DrawGameResultApiModel::class.java.getDeclaredConstructor(List::class.java,
          List::class.java, List::class.java, String::class.java, Int::class.javaObjectType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // Arguments follow the declared parameter order. The mask comes next so the constructor can
      // apply defaults for absent keys, then null for the marker parameter named in the lookup
      // above.
      return localConstructor.newInstance(
          primary,
          secondary,
          tertiary,
          prizeTierId,
          multiplier,
          drawType,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DrawGameResultApiModel?) {
    // A null model is treated as an error here rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("primary")
    nullableListOfStringAdapter.toJson(writer, value_.primary)
    writer.name("secondary")
    nullableListOfStringAdapter.toJson(writer, value_.secondary)
    writer.name("tertiary")
    nullableListOfStringAdapter.toJson(writer, value_.tertiary)
    writer.name("prizeTierId")
    nullableStringAdapter.toJson(writer, value_.prizeTierId)
    writer.name("multiplier")
    nullableIntAdapter.toJson(writer, value_.multiplier)
    writer.name("drawType")
    nullableStringAdapter.toJson(writer, value_.drawType)
    writer.endObject()
  }

  /**
   * 44 is the length of the result: 21 prefix characters, 22 for the model name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("DrawGameResultApiModel").append(')')
  }
}
