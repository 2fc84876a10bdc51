/*
 * Reads and writes TicketApiModel JSON with Moshi, using the same scheme as the promotion adapter.
 * fromJson fills five nullable strings through one shared string adapter and clears a bit for each
 * key it sees. It then builds the model directly or through a cached default-argument constructor,
 * and toJson writes the five keys back in table order.
 */
package com.va.lottery.data.api.promos.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TicketApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<TicketApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ticketId", "ticketName",
      "ticketPrice", "promoTicketStart", "promoTicketEnd")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "id")

  @Volatile
  private var constructorRef: Constructor<TicketApiModel>? = null

  override fun fromJson(reader: JsonReader): TicketApiModel {
    reader.beginObject()
    // Bits 0 to 4 start set and are cleared as ticketId, ticketName, ticketPrice, promoTicketStart
    // and promoTicketEnd are read; a JSON null still counts as present.
    var i = -1
    var _id: String? = null
    var name: String? = null
    var price: String? = null
    var promoStart: String? = null
    var promoEnd: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          _id = nullableStringAdapter.fromJson(reader)
          i = i and (1.inv())
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          i = i and (2.inv())
        }
        2 -> {
          price = nullableStringAdapter.fromJson(reader)
          i = i and (4.inv())
        }
        3 -> {
          promoStart = nullableStringAdapter.fromJson(reader)
          i = i and (8.inv())
        }
        4 -> {
          promoEnd = nullableStringAdapter.fromJson(reader)
          i = i and (16.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with its low five bits cleared is -32, meaning every key appeared.
    if (i == -32) {
      return TicketApiModel(
        id = _id,
        name = name,
        price = price,
        promoStart = promoStart,
        promoEnd = promoEnd
      )
    }
    // Each missing key leaves its bit set, and that bit tells the default-argument constructor to
    // use the declared null default. For example, reading only ticketId and ticketPrice gives i =
    // -6.
    val localConstructor: Constructor<TicketApiModel> = this.constructorRef ?:
        TicketApiModel::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, Int::class.java,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
      _id,
      name,
      price,
      promoStart,
      promoEnd,
      i,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: TicketApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ticketId")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("ticketName")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("ticketPrice")
    nullableStringAdapter.toJson(writer, value_.price)
    writer.name("promoTicketStart")
    nullableStringAdapter.toJson(writer, value_.promoStart)
    writer.name("promoTicketEnd")
    nullableStringAdapter.toJson(writer, value_.promoEnd)
    writer.endObject()
  }

  /**
   * 36 is 21 for GeneratedJsonAdapter( plus 14 for TicketApiModel plus 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("TicketApiModel").append(')') }
}
