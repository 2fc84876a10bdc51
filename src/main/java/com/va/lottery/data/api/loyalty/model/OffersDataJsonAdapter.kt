/*
 * Converts OffersData to and from JSON with Moshi, handling only the "offers" key through a nested
 * list adapter. While reading, fromJson records in a bitmask which constructor parameters were
 * never seen. When offers was read, it calls the normal constructor; otherwise it calls the
 * defaults-aware constructor through reflection, so that OffersData's own default applies. toJson
 * refuses a null value and always writes the offers key.
 */
package com.va.lottery.data.api.loyalty.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class OffersDataJsonAdapter(moshi: Moshi) : JsonAdapter<OffersData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("offers")

  private val nullableListOfOfferItemAdapter: JsonAdapter<List<OfferItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OfferItem::class.java),
      emptySet(), "offers")

  /**
   * Volatile so a constructor looked up on one thread is seen by others; two threads racing only
   * do the lookup twice.
   */
  @Volatile
  private var constructorRef: Constructor<OffersData>? = null

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("OffersData").append(')')
  }

  public override fun fromJson(reader: JsonReader): OffersData {
    var offers: List<OfferItem>? = null
    // Every bit starts set, meaning every parameter still takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // offers
          offers = nullableListOfOfferItemAdapter.fromJson(reader)
          // Clearing bit 0 records that offers came from the JSON, even when its value was JSON
          // null.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discards the whole value, including nested arrays or objects.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      return OffersData(
          offers = offers,
      )
    } else {
      // The reflected signature is (List, int mask, marker), and null is passed for the marker.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<OffersData> = this.constructorRef ?:
          OffersData::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
          }
      return localConstructor.newInstance(
          offers,
          mask0,
          null,
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: OffersData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("offers")
    nullableListOfOfferItemAdapter.toJson(writer, value_.offers)
    writer.endObject()
  }
}
