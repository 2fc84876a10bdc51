/*
 * Converts JSON objects to and from PunchDetailApiModel for Moshi, sharing one Int adapter and one
 * String adapter across the six keys. fromJson tracks which keys were present in a bit mask. A
 * full set goes straight to the constructor, while a partial set goes through Kotlin's defaults
 * constructor. That constructor is found reflectively once and then cached. toJson emits all six
 * keys in a fixed order.
 */
package com.va.lottery.data.api.loyalty.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PunchDetailApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<PunchDetailApiModel>() {

  /**
   * Each name's index here is the branch number in fromJson's when, so names and branches must
   * change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "label", "name",
      "max_allowed", "image_url", "punches")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "label")

  /**
   * This stays null until an object arrives with some key missing; volatile lets other threads see
   * it once it is set.
   */
  @Volatile
  private var constructorRef: Constructor<PunchDetailApiModel>? = null

  override fun fromJson(reader: JsonReader): PunchDetailApiModel {
    var id: Int? = null
    var label: String? = null
    var name: String? = null
    var maxAllowed: Int? = null
    var imageUrl: String? = null
    var punches: Int? = null
    // Bits 0 through 5 stand for id, label, name, max_allowed, image_url and punches. Each key
    // read clears its bit, even when the value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          label = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          maxAllowed = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          imageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          punches = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With all six keys present the mask is 0xffffffc0. {"punches":3} leaves 0xffffffdf, so the
    // defaults constructor gives null to the other five properties.
    if (mask0 == 0xffffffc0.toInt()) {
      return PunchDetailApiModel(id, label, name, maxAllowed, imageUrl, punches)
    } else {
      var localConstructor = constructorRef
      if (localConstructor == null) {
        localConstructor =
            PunchDetailApiModel::class.java.getDeclaredConstructor(Int::class.javaObjectType,
            String::class.java, String::class.java, Int::class.javaObjectType, String::class.java,
            Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // The mask selects which parameters use defaults, and the trailing null fills the marker
      // parameter.
      return localConstructor.newInstance(id, label, name, maxAllowed, imageUrl, punches, mask0,
          null)
    }
  }

  /**
   * A null value throws instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: PunchDetailApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("max_allowed")
    nullableIntAdapter.toJson(writer, value_.maxAllowed)
    writer.name("image_url")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("punches")
    nullableIntAdapter.toJson(writer, value_.punches)
    writer.endObject()
  }

  /**
   * 41 matches the length of the adapter's name string.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PunchDetailApiModel").append(')') }
}
