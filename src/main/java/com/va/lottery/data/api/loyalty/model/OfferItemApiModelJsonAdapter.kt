/*
 * Converts OfferItemApiModel to and from a JSON object with ten string keys. fromJson walks the
 * object and matches each key against options by index. It stores the value and clears that
 * index's bit in a mask, and it skips unknown keys. When every key was seen it calls the plain
 * constructor; otherwise it calls the Kotlin default-argument constructor through reflection,
 * cached in constructorRef, passing the mask so missing fields take their defaults. toJson writes
 * all ten keys in the same order.
 */
package com.va.lottery.data.api.loyalty.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OfferItemApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OfferItemApiModel>() {
  /**
   * The order here fixes the index selectName returns, and that index is both the when branch and
   * the mask bit of each field, so reordering keys means updating both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "label", "description",
      "end_date", "heading", "subheading", "body", "subject", "details", "image_url")

  /**
   * One adapter serves all ten fields for reading and writing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  @Volatile
  private var constructorRef: Constructor<OfferItemApiModel>? = null

  override fun fromJson(reader: JsonReader): OfferItemApiModel? {
    var id: String? = null
    var label: String? = null
    var description: String? = null
    var endDate: String? = null
    var heading: String? = null
    var subheading: String? = null
    var body: String? = null
    var subject: String? = null
    var details: String? = null
    var imageUrl: String? = null
    // -1 has all bits set, and each key read clears its bit, so a bit still set means that field
    // was missing. A key present with a JSON null still counts as present.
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
          description = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 2).inv()
        }
        3 -> {
          endDate = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 3).inv()
        }
        4 -> {
          heading = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 4).inv()
        }
        5 -> {
          subheading = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 5).inv()
        }
        6 -> {
          body = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 6).inv()
        }
        7 -> {
          subject = nullableStringAdapter.fromJson(reader)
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
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffc00 is -1 with bits 0 to 9 cleared, meaning all ten keys were seen. For example,
    // reading only id and label leaves mask 0xfffffffc, so the reflective path runs.
    return if (mask == 0xfffffc00.toInt()) {
      OfferItemApiModel(id, label, description, endDate, heading, subheading, body, subject,
          details, imageUrl)
    } else {
      // The synthetic signature is ten Strings, the int mask and the default-constructor marker,
      // and null is passed for the marker argument.
      val localConstructor: Constructor<OfferItemApiModel> = this.constructorRef ?: OfferItemApiModel::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      localConstructor.newInstance(
          id,
          label,
          description,
          endDate,
          heading,
          subheading,
          body,
          subject,
          details,
          imageUrl,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: OfferItemApiModel?) {
    // Null values are rejected; callers that need them wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value.label)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("end_date")
    nullableStringAdapter.toJson(writer, value.endDate)
    writer.name("heading")
    nullableStringAdapter.toJson(writer, value.heading)
    writer.name("subheading")
    nullableStringAdapter.toJson(writer, value.subheading)
    writer.name("body")
    nullableStringAdapter.toJson(writer, value.body)
    writer.name("subject")
    nullableStringAdapter.toJson(writer, value.subject)
    writer.name("details")
    nullableStringAdapter.toJson(writer, value.details)
    writer.name("image_url")
    nullableStringAdapter.toJson(writer, value.imageUrl)
    writer.endObject()
  }

  /**
   * Capacity 39 is the exact length: 21 for the prefix, 17 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("OfferItemApiModel").append(')')
    }
  }
