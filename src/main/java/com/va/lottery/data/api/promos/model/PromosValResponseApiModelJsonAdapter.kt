/*
 * Converts PromosValResponseApiModel to and from JSON for Moshi. fromJson reads the object in one
 * pass, hands each value to a nested adapter built once in the constructor, and records in a
 * bitmask which keys appeared. The mask then decides which constructor builds the result. toJson
 * writes all four keys back under their JSON names.
 */
package com.va.lottery.data.api.promos.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PromosValResponseApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PromosValResponseApiModel>() {
  /**
   * Order matters: selectName returns the index into this list, so the branches 0 to 3 in fromJson
   * correspond to these names in this order.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("responseID", "message", "totalResults", "promo")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "responseId")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "totalResults")

  private val nullableListOfPromotionApiModelAdapter:
      JsonAdapter<List<PromotionApiModel>?> =
      moshi.adapter(
          Types.newParameterizedType(List::class.java, PromotionApiModel::class.java),
          emptySet(),
          "promotions"
      )

  @Volatile
  private var constructorRef: Constructor<PromosValResponseApiModel>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("PromosValResponseApiModel").append(')') }

  override fun fromJson(reader: JsonReader): PromosValResponseApiModel {
    var responseId: String? = null
    var message: String? = null
    var totalResults: Int? = null
    var promotions: List<PromotionApiModel>? = null
    // Bit i stays set while the i-th property has not been read; -1 starts with every bit set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          responseId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x1 as Int).inv()
        }
        1 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x2 as Int).inv()
        }
        2 -> {
          totalResults = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (4 as Int).inv()
        }
        3 -> {
          promotions = nullableListOfPromotionApiModelAdapter.fromJson(reader)
          mask0 = mask0 and (8 as Int).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All four keys seen clears bits 0 to 3, leaving 0xfffffff0. If only message arrived, the mask
    // is 0xfffffffd and the else branch runs, so the constructor's defaults fill the other three.
    if (mask0 == 0xfffffff0.toInt()) {
      return PromosValResponseApiModel(
          responseId = responseId,
          message = message,
          totalResults = totalResults,
          promotions = promotions
      )
    } else {
      val localConstructor: Constructor<PromosValResponseApiModel> =
          this.constructorRef ?:
              PromosValResponseApiModel::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Int::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the default-arguments constructor which parameters take their defaults; the
      // trailing null fills its marker parameter.
      return localConstructor.newInstance(
          responseId,
          message,
          totalResults,
          promotions,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PromosValResponseApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties are still passed to their adapters; whether a null is actually emitted
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("responseID")
    nullableStringAdapter.toJson(writer, value_.responseId)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("totalResults")
    nullableIntAdapter.toJson(writer, value_.totalResults)
    writer.name("promo")
    nullableListOfPromotionApiModelAdapter.toJson(writer, value_.promotions)
    writer.endObject()
  }
}
