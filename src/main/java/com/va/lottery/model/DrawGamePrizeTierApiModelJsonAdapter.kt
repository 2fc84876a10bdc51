/*
 * Reads and writes DrawGamePrizeTierApiModel as a JSON object with eight nullable fields. It uses
 * string, boolean, double and int adapters obtained once from the supplied Moshi instance.
 * fromJson matches each key against options and records which keys appeared in a bit mask. It then
 * calls the primary constructor, or a defaults constructor that is looked up by reflection and
 * cached in constructorRef. toJson writes the same eight names in a fixed order.
 */
package com.va.lottery.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class DrawGamePrizeTierApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DrawGamePrizeTierApiModel>() {
  /**
   * The position in this list is the index selectName returns, so the order must match the when
   * branches in fromJson and the parameter order of the model's constructor.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "drawType",
      "multiplier", "multiplierShareAmount", "multiplierShareCount", "shareAmount", "shareCount")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "multiplier")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "multiplierShareAmount")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "multiplierShareCount")

  /**
   * Set on the first fromJson call that misses a key and reused afterwards; concurrent first calls
   * may each look it up, which only repeats the same assignment.
   */
  @Volatile
  private var constructorRef: Constructor<DrawGamePrizeTierApiModel>? = null

  override fun fromJson(reader: JsonReader): DrawGamePrizeTierApiModel {
    var id: String? = null
    var name: String? = null
    var drawType: String? = null
    var multiplier: Boolean? = null
    var multiplierShareAmount: Double? = null
    var multiplierShareCount: Int? = null
    var shareAmount: Double? = null
    var shareCount: Int? = null
    // Bit i stays set until the key at options index i is read, and reading a key clears its bit
    // even when its value is null. For example, an object with only id and shareCount leaves -1
    // and not 0x1 and not 0x80, which is 0xffffff7e.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys not in options are dropped together with their values, so extra keys do not make
          // parsing fail.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          drawType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          multiplier = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          multiplierShareAmount = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          multiplierShareCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          shareAmount = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          shareCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
      }
    }
    reader.endObject()
    // Equal only when all eight low bits were cleared, which means every key appeared at least
    // once.
    if (mask0 == 0xffffff00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return DrawGamePrizeTierApiModel(
          id,
          name,
          drawType,
          multiplier,
          multiplierShareAmount,
          multiplierShareCount,
          shareAmount,
          shareCount
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<DrawGamePrizeTierApiModel> =
          this.constructorRef ?:
          DrawGamePrizeTierApiModel::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Boolean::class.javaObjectType,
          Double::class.javaObjectType, Int::class.javaObjectType, Double::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // The mask tells the defaults constructor which arguments to replace with the parameter
      // defaults declared on the model, and the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          id,
          name,
          drawType,
          multiplier,
          multiplierShareAmount,
          multiplierShareCount,
          shareAmount,
          shareCount,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DrawGamePrizeTierApiModel?) {
    // Rejects a null model, so callers that need JSON null output have to use the nullSafe
    // wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("drawType")
    nullableStringAdapter.toJson(writer, value_.drawType)
    writer.name("multiplier")
    nullableBooleanAdapter.toJson(writer, value_.multiplier)
    writer.name("multiplierShareAmount")
    nullableDoubleAdapter.toJson(writer, value_.multiplierShareAmount)
    writer.name("multiplierShareCount")
    nullableIntAdapter.toJson(writer, value_.multiplierShareCount)
    writer.name("shareAmount")
    nullableDoubleAdapter.toJson(writer, value_.shareAmount)
    writer.name("shareCount")
    nullableIntAdapter.toJson(writer, value_.shareCount)
    writer.endObject()
  }

  /**
   * The capacity 47 is the exact length of the built text: 21 characters of prefix, 25 for the
   * model name and one closing parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("DrawGamePrizeTierApiModel").append(')')
  }
}
