/*
 * Converts BadgeData to and from a JSON object with the keys label, description and image_url,
 * using one nullable String adapter for all three. fromJson records in a bit mask which keys
 * appeared. When all three did, it calls the primary constructor. Otherwise it reflects once for
 * the synthetic defaults constructor, caches it in constructorRef, and lets the mask pick
 * defaults. toJson writes the three keys in a fixed order and rejects a null value.
 */
package com.va.lottery.data.api.loyalty.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BadgeDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BadgeData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("label", "description",
      "image_url")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "label")

  @Volatile
  private var constructorRef: Constructor<BadgeData>? = null

  override fun fromJson(reader: JsonReader): BadgeData {
    var label: String? = null
    var description: String? = null
    var imageUrl: String? = null
    // Every bit starts set, and each key that appears clears its bit, even when its value is JSON
    // null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          label = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          imageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three keys were seen: -1 with bits 1, 2 and 4 cleared is -8.
    if (mask0 == -8) {
      return BadgeData(
        label = label,
        description = description,
        imageUrl = imageUrl
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          BadgeData::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // For example, if only label is present the mask is -2, so description and imageUrl take
      // their declared defaults; the trailing null fills the marker parameter.
      return localConstructor.newInstance(
        label,
        description,
        imageUrl,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: BadgeData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("image_url")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.endObject()
  }

  /**
   * 31 is the exact length of the built string: 21 + 9 + 1.
   */
  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("BadgeData").append(')') }
}
