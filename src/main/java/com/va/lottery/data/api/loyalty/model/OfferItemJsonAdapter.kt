/*
 * Reads and writes OfferItem as a JSON object with eleven string keys, using the same scheme as
 * the other adapter. selectName picks a branch and a mask bit per key, and unknown keys are
 * skipped. The mask then chooses between the plain constructor and a cached reflective
 * default-argument constructor. The key internal_name fills the name parameter.
 */
package com.va.lottery.data.api.loyalty.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OfferItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OfferItem>() {
  /**
   * Index order ties each key to its when branch and mask bit, and internal_name is index 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "label", "internal_name",
      "integration_id", "type", "heading", "subheading", "body", "details", "image_url", "url")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  @Volatile
  private var constructorRef: Constructor<OfferItem>? = null

  override fun fromJson(reader: JsonReader): OfferItem? {
    var id: String? = null
    var label: String? = null
    var name: String? = null
    var integrationId: String? = null
    var type: String? = null
    var heading: String? = null
    var subheading: String? = null
    var body: String? = null
    var details: String? = null
    var imageUrl: String? = null
    var url: String? = null
    // All bits start set, and reading a key, even one with a null value, clears its bit.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 0).inv()
        }
        1 -> {
          label = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 1).inv()
        }
        2 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 2).inv()
        }
        3 -> {
          integrationId = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 3).inv()
        }
        4 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 4).inv()
        }
        5 -> {
          heading = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 5).inv()
        }
        6 -> {
          subheading = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 6).inv()
        }
        7 -> {
          body = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 7).inv()
        }
        8 -> {
          details = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 8).inv()
        }
        9 -> {
          imageUrl = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 9).inv()
        }
        10 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 10).inv()
        }
        -1 -> {
          // selectName returns -1 for names outside options, and both name and value must be
          // consumed to keep the reader on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffff800 clears bits 0 to 10, meaning all eleven keys were present. Missing only url gives
    // 0xfffffc00, which fails the check and takes the reflective path.
    return if (mask == 0xfffff800.toInt()) {
      OfferItem(id, label, name, integrationId, type, heading, subheading, body, details,
          imageUrl, url)
    } else {
      // The constructor is looked up once and stored in the volatile field; its signature is
      // eleven Strings, the int mask and the default-constructor marker.
      val localConstructor: Constructor<OfferItem> = this.constructorRef ?: OfferItem::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      localConstructor.newInstance(
          id,
          label,
          name,
          integrationId,
          type,
          heading,
          subheading,
          body,
          details,
          imageUrl,
          url,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: OfferItem?) {
    // Throws rather than writing null; wrap with nullSafe() to allow null values.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value.label)
    writer.name("internal_name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("integration_id")
    nullableStringAdapter.toJson(writer, value.integrationId)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value.type)
    writer.name("heading")
    // Reading passes heading, subheading and body into constructor positions, but writing takes
    // them from the title, subtitle and content properties, so both sides must change together if
    // OfferItem's properties are renamed.
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("subheading")
    nullableStringAdapter.toJson(writer, value.subtitle)
    writer.name("body")
    nullableStringAdapter.toJson(writer, value.content)
    writer.name("details")
    nullableStringAdapter.toJson(writer, value.details)
    writer.name("image_url")
    nullableStringAdapter.toJson(writer, value.imageUrl)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value.url)
    writer.endObject()
  }

  /**
   * 31 is the exact length: the 21-character prefix, 9 for OfferItem and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("OfferItem").append(')')
    }
  }
